/*
 * Receives the extra login fields as one JSON object.
 */
package com.android.splus.sdk.apiinterface;

import org.json.JSONObject;

/**
 * 登录拓展字段回调
 */
public interface LoginExtCallBack {

    void callBackExt(JSONObject ext);
}
