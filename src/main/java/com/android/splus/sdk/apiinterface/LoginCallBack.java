/*
 * Delivers login's result: the account on success, else a code and message.
 */
package com.android.splus.sdk.apiinterface;

/**
 * 登录回调
 */
public interface LoginCallBack {

    void loginSuccess(UserAccount userAccount);

    void loginFaile(int code, String msg);
}
