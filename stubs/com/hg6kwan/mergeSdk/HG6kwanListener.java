/*
 * Stand-in for the channel SDK (com.hg6kwan.mergeSdk), which can't be had here: what the SDK
 * answers through. Only the members that _LIUKW calls.
 */
package com.hg6kwan.mergeSdk;

import com.hg6kwan.mergeSdk.merge.verify.SDKToken;

public interface HG6kwanListener {

    void onResult(int code, String msg);

    void onLoginResult(SDKToken token);

    void onLogout();

    void onExit();

    void onPayResult(String orderID);

    void onInit();
}
