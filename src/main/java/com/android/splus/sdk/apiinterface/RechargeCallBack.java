/*
 * Reports payment success or failure, and the order JSON separately.
 */
package com.android.splus.sdk.apiinterface;

/**
 * 充值回调
 */
public interface RechargeCallBack {

    void rechargeSuccess(UserAccount userAccount);

    void rechargeFaile(int code, String msg);

    void rechargeOrderId(String orderJson);
}
