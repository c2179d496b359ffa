/*
 * Holds, in one shared instance with public mutable fields, the device, game, user and order
 * values that other SDK code reads and writes. Every string starts as an empty string, not null,
 * so readers get "" until something sets a field. setDeviceNumber is the only method that fills
 * fields here, and uuid and deviceNo stay empty until it runs.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

import org.json.JSONObject;

/**
 * What the SDK knows of the current device, user and order.
 */
public class UserLifeModel {

    private static UserLifeModel mUserLifeModel;

    public String deviceNo = "";
    public String uuid = "";
    public String gameid = "";
    public String partner = "";
    public String orderid = "";
    public String gameKey = "";
    public String uid = "";
    public String xq_guid = "";
    public String productName = "";
    public String urlWebPay = "";
    public String uriCallBack = "";
    public String mSubmit_time = "";
    public String mSign = "";
    public boolean isAgainPay = false;
    public JSONObject dataObject;
    public JSONObject logoinDataObject;

    public static synchronized UserLifeModel getInstance() {
        if (mUserLifeModel == null) {
            mUserLifeModel = new UserLifeModel();
        }
        return mUserLifeModel;
    }

    /**
     * uuid is made once and kept for this app; deviceNo is the device's Android id, or the uuid
     * where the device gives none.
     */
    public void setDeviceNumber(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("splus_device",
                Activity.MODE_PRIVATE);
        uuid = preferences.getString("uuid", "");
        // An empty stored value means no id was saved yet. A random UUID is made and persisted, so
        // later calls and later launches reuse it.
        if ("".equals(uuid)) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        String androidId = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null or empty Android id falls back to the uuid. Because uuid is non-empty by this
        // point, deviceNo is never empty after this call.
        deviceNo = androidId == null || "".equals(androidId) ? uuid : androidId;
    }
}
