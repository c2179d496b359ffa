/*
 * Malformed or non-object text throws JSONException, which NetHttpUtil reports through
 * callbackError.
 */
package com.android.splus.sdk.apiinterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a server's answer as JSON.
 */
public class LoginParser {

    public JSONObject parseJSON(String paramString) throws JSONException {
        return new JSONObject(paramString);
    }
}
