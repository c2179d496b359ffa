/*
 * Signals that logout finished; the example calls exitSDK from there.
 */
package com.android.splus.sdk.apiinterface;

/**
 * 登出回调
 */
public interface LogoutCallBack {

    void logoutCallBack();
}
