/*
 * Passes tag and message unchanged to android.util.Log at debug or verbose level.
 */
package com.android.splus.sdk.apiinterface;

import android.util.Log;

public class SDKLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
