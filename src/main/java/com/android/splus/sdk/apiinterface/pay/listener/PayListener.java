/*
 * Two outcomes a web pay ends in, one call each.
 */
package com.android.splus.sdk.apiinterface.pay.listener;

/**
 * 网页支付结果
 */
public interface PayListener {

    void paySuccess();

    void payFail();
}
