/*
 * Device facts sent with the activation: the model and OS release, read once at class load, and
 * the Wi-Fi MAC address.
 */
package com.android.splus.sdk.apiinterface;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

/**
 * 设备信息
 */
public class Phoneuitl {

    /** 终端类型 */
    public static final String MODE = Build.MODEL;

    /** 操作系统版本 */
    public static final String OSVER = Build.VERSION.RELEASE;

    public static String getLocalMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            // Any failure, including a missing Wi-Fi service, or a null info or address, yields an
            // empty string.
            if (info != null && info.getMacAddress() != null) {
                return info.getMacAddress();
            }
        } catch (Exception e) {
            SDKLog.d("Phoneuitl", "mac: " + e);
        }
        return "";
    }
}
