/*
 * Reads the app's own package info, including its activities and requested permissions. It then
 * appends two findings to the progress file: whether XLActivity is declared, and whether INTERNET
 * is requested. Every line goes through saveDatas, so nothing is recorded unless the progress file
 * already exists.
 */
package com.android.splus.sdk.apiinterface.checksuperapk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.splus.sdk.apiinterface.pu.activity.XLActivity;

import java.util.Arrays;

/**
 * Checks that the app's manifest declares what the SDK needs, and writes each finding to the
 * progress file.
 */
public class AndroidManifestTools {

    public static void check(Activity activity) {
        PackageInfo info;
        try {
            info = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            SDcardManager.saveDatas("AndroidManifest 读取失败: " + e.getMessage());
            // Without package info neither check can run, so only the failure line is written.
            return;
        }
        boolean hasXLActivity = false;
        // activities is null when the manifest declares none; that counts as not declared.
        if (info.activities != null) {
            for (ActivityInfo activityInfo : info.activities) {
                hasXLActivity |= XLActivity.class.getName().equals(activityInfo.name);
            }
        }
        SDcardManager.saveDatas(XLActivity.class.getName() + (hasXLActivity ? " 已声明" : " 未声明"));
        // requestedPermissions is null when no permission is requested; that counts as not
        // declared.
        boolean hasInternet = info.requestedPermissions != null && Arrays.asList(
                info.requestedPermissions).contains(Manifest.permission.INTERNET);
        SDcardManager.saveDatas(Manifest.permission.INTERNET + (hasInternet ? " 已声明" : " 未声明"));
    }
}
