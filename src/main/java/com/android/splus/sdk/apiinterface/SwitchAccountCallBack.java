/*
 * Hands the game the newly active account after a switch.
 */
package com.android.splus.sdk.apiinterface;

/**
 * 切换账号回调
 */
public interface SwitchAccountCallBack {

    void switchAccountSuccess(UserAccount userAccount);
}
