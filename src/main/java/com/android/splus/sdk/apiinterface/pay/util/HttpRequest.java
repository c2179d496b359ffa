/*
 * Wraps a POST through NetHttpUtil.open so that callers get null instead of an IOException.
 */
package com.android.splus.sdk.apiinterface.pay.util;

import com.android.splus.sdk.apiinterface.NetHttpUtil;

import java.io.IOException;
import java.io.InputStream;

public class HttpRequest {

    /**
     * Posts the form params; the answer's stream, or null on failure.
     */
    public static InputStream postRequest(String url, String params) {
        try {
            return NetHttpUtil.open("POST", url, params);
        } catch (IOException e) {
            // The error itself is dropped, so callers must check the stream for null.
            return null;
        }
    }
}
