/*
 * Turns an order bundle into JSON object text for the pay page's script, one string-valued entry
 * per bundle key.
 */
package com.android.splus.sdk.apiinterface.pay.util;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the SDK hands to the pay page's script.
 */
public class AndroidCallJs {

    /**
     * The order's bundle as JSON text.
     */
    public String getUserInfoJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        try {
            for (String key : bundle.keySet()) {
                // Every value becomes text, so a float 6.0 is written as "6.0" and a null value as
                // "null".
                json.put(key, String.valueOf(bundle.get(key)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
