/*
 * Builds one log request from the caller's type, url and data. It adds the model's game, partner
 * and device ids, the phone model, the OS version and the send time, then posts the request to
 * LOG_URL. The thread that NetHttpUtil returns is handed back, so a caller such as
 * SplusCrashHandler can join it to wait for the send.
 */
package com.android.splus.sdk.apiinterface.log;

import android.app.Activity;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.DateUtil;
import com.android.splus.sdk.apiinterface.LoginParser;
import com.android.splus.sdk.apiinterface.NetHttpUtil;
import com.android.splus.sdk.apiinterface.Phoneuitl;
import com.android.splus.sdk.apiinterface.RequestModel;
import com.android.splus.sdk.apiinterface.UserLifeModel;

import java.util.HashMap;

/**
 * Sends a client-side failure to the log server (type 202 for a login, 203 for a recharge).
 */
public class SplusLogToServer {

    /** With it set before onCreate, uncaught exceptions are sent too. */
    public static boolean isDebug = false;

    public Thread logRequestToServer(Activity activity, String type, String url, String data) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        UserLifeModel model = UserLifeModel.getInstance();
        // type is the caller's code; SplusCrashHandler passes 201.
        params.put("type", type);
        params.put("url", url);
        params.put("data", data);
        // Read from the shared model at call time, so these are empty strings when the model has
        // not been filled yet.
        params.put("gameid", model.gameid);
        params.put("partner", model.partner);
        params.put("deviceno", model.deviceNo);
        params.put("mode", Phoneuitl.MODE);
        params.put("os", "android");
        params.put("osver", Phoneuitl.OSVER);
        params.put("time", DateUtil.getUnixTime());
        return NetHttpUtil.getDataFromServerPOST(activity,
                new RequestModel(APIConstants.LOG_URL, params, new LoginParser()));
    }
}
