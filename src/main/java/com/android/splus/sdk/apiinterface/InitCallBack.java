/*
 * Receives init's outcome; the example starts login from initSuccess.
 */
package com.android.splus.sdk.apiinterface;

/**
 * 初始化回调
 */
public interface InitCallBack {

    void initSuccess(int code, String msg);
}
