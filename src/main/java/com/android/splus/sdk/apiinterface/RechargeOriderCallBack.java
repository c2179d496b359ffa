/*
 * One-method callback that is handed the order id string.
 */
package com.android.splus.sdk.apiinterface;

/**
 * 下单成功后回调订单号
 */
public interface RechargeOriderCallBack {

    void callBack(String orider);
}
