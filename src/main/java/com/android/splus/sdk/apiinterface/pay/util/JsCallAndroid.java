/*
 * Keeps the pay activity and its WebView together for the script bridge, taking both in the
 * constructor.
 */
package com.android.splus.sdk.apiinterface.pay.util;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The object that XLActivity registers for the pay page as "jsCallAndroid".
 */
public class JsCallAndroid {

    private Activity mActivity;
    private WebView mWebView;

    public JsCallAndroid(Activity activity, WebView webView) {
        mActivity = activity;
        mWebView = webView;
    }
}
