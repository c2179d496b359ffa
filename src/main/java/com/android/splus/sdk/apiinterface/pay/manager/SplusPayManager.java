/*
 * One shared instance starts the web pay screen. getInstances rebinds it to the caller's activity
 * on every call, so it must be called before pay. pay stores the listener in a static field and
 * then launches XLActivity with the order bundle under recharge_params.
 */
package com.android.splus.sdk.apiinterface.pay.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.splus.sdk.apiinterface.pay.listener.PayListener;
import com.android.splus.sdk.apiinterface.pu.activity.XLActivity;

/**
 * 网页支付: opens XLActivity with the order, which reports through mPayListener.
 */
public class SplusPayManager {

    public static PayListener mPayListener;

    private static SplusPayManager mSplusPayManager;

    private Activity mActivity;

    public static synchronized SplusPayManager getInstances(Activity activity) {
        if (mSplusPayManager == null) {
            mSplusPayManager = new SplusPayManager();
        }
        mSplusPayManager.mActivity = activity;
        return mSplusPayManager;
    }

    public void pay(Bundle bundle, PayListener payListener) {
        // The field is static, so a later pay replaces the listener of any earlier one.
        mPayListener = payListener;
        Intent intent = new Intent(mActivity, XLActivity.class);
        intent.putExtra("recharge_params", bundle);
        mActivity.startActivity(intent);
    }
}
