/*
 * Holds one game's settings from its XML properties config and sends the platform activation
 * request. readConfig loads the properties, and the constructor pulls gameid, appkey, partner and
 * referer out of them. initSplus signs those values with the device number and time and posts
 * them. It then reports through InitBeanSuccess, on the main thread, whether the server answered
 * with code 1.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

import org.json.JSONObject;

/**
 * The game's SDK settings, read from the config it ships in its assets
 * (APIConstants.CONFIG_FILENAME, an XML properties file). The bean built last is the current one,
 * initBean.
 */
public class InitBean {

    private static final String TAG = "InitBean";

    public static InitBean initBean;

    private Integer gameid;
    private String appKey;
    private String partner;
    private String referer;
    private Properties properties;

    public InitBean(Properties properties) {
        this.properties = properties;
        // The config must exist and hold a numeric gameid. trim lets " 12 " give 12, while a
        // missing key throws NullPointerException and text like "a" throws NumberFormatException.
        gameid = Integer.valueOf(properties.getProperty("gameid").trim());
        appKey = properties.getProperty("appkey");
        partner = properties.getProperty("partner");
        referer = properties.getProperty("referer");
        // Set only after every field is read, so a failed parse leaves the previous current bean
        // in place.
        initBean = this;
    }

    /**
     * The shipped config, or null where the game ships none.
     */
    public static Properties readConfig(Context context) {
        Properties properties = new Properties();
        try {
            InputStream in = context.getAssets().open(APIConstants.CONFIG_FILENAME);
            try {
                // A malformed file throws InvalidPropertiesFormatException, which is an
                // IOException, so it also yields null; the finally closes the stream either way.
                properties.loadFromXML(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            SDKLog.d(TAG, "no " + APIConstants.CONFIG_FILENAME + ": " + e);
            return null;
        }
        return properties;
    }

    /**
     * Gets true only on an activation answer with code 1.
     */
    public interface InitBeanSuccess {
        void initBeaned(boolean boo);
    }

    /**
     * 平台初始化: points every URL at the configured server and reports the activation there.
     */
    public void initSplus(Activity activity, InitCallBack initCallBack,
                          final InitBeanSuccess initBeanSuccess) {
        // partner must be numeric text here, or parseInt throws before any request is made.
        String activeUrl = APIConstants.getActiveUrl(activity, Integer.parseInt(partner));
        // Runs before deviceNo and uuid are read below for the signature and the params.
        UserLifeModel.getInstance().setDeviceNumber(activity);
        long time = DateUtil.getUnixTime();

        // Signed as the login is: deviceno + gameid + partner + referer + time + appKey.
        String signStr = UserLifeModel.getInstance().deviceNo + gameid + partner + referer
                + time + appKey;

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("deviceno", UserLifeModel.getInstance().deviceNo);
        params.put("uuid", UserLifeModel.getInstance().uuid);
        params.put("gameid", gameid);
        params.put("partner", partner);
        params.put("referer", referer);
        params.put("time", time);
        // With deviceNo "d", gameid 12, partner "3", referer "r", time 100 and appKey "k", the
        // signed text is "d123r100k", sent as its lowercase MD5 hex.
        params.put("sign", MD5Util.getMd5toLowerCase(signStr));
        params.put("mode", Phoneuitl.MODE);
        params.put("os", "android");
        params.put("osver", Phoneuitl.OSVER);
        params.put("sdkver", AppSdkInfoUtil.getSDKVersion(activity, partner));
        params.put("gamever", AppSdkInfoUtil.getGameVersion(activity));
        params.put("mac", Phoneuitl.getLocalMacAddress(activity));
        params.put("bundleName", AppSdkInfoUtil.getBundleId(activity));
        // Logs the params as a query string only; the request itself posts them as a form body.
        SDKLog.d(TAG, "ACTIVE_URL paras: " + NetHttpUtil.hashMapTOgetParams(params, activeUrl));

        NetHttpUtil.getDataFromServerPOST(activity,
                new RequestModel(activeUrl, params, new LoginParser()),
                new NetHttpUtil.DataCallback<JSONObject>() {
                    @Override
                    public void callbackSuccess(JSONObject paramObject) {
                        // optInt gives 0 when code is absent or not numeric, so such answers count
                        // as failure.
                        initBeanSuccess.initBeaned(paramObject != null
                                && paramObject.optInt("code") == 1);
                    }

                    @Override
                    public void callbackError(String error) {
                        SDKLog.d(TAG, "active error: " + error);
                        // Any transport, HTTP status or JSON error also reports false.
                        initBeanSuccess.initBeaned(false);
                    }
                });
    }

    public Integer getGameid() {
        return gameid;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPartner() {
        return partner;
    }

    public String getReferer() {
        return referer;
    }

    public Properties getProperties() {
        return properties;
    }
}
