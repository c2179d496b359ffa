/*
 * Stand-in for the channel SDK (com.hg6kwan.mergeSdk), a sign-in and billing service that can't
 * be had here. It answers at once through the listener: init checks the app id, login signs in
 * the user that the example or a test names, and a payment answers unpaid (-50) unless a test's
 * own call sets another answer. Only the members that _LIUKW calls, and what a run reads back.
 */
package com.hg6kwan.mergeSdk;

import android.app.Activity;
import android.content.Intent;

import com.hg6kwan.mergeSdk.merge.param.PayParams;
import com.hg6kwan.mergeSdk.merge.param.UserExtraData;
import com.hg6kwan.mergeSdk.merge.verify.SDKToken;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HG6kwanSDK {

    /** The channel's codes: init failed, payment failed. */
    public static final int CODE_INIT_FAIL = -10;
    public static final int CODE_PAY_FAIL = -50;
    /** The pay answer that pays. */
    public static final int PAID = 0;

    private static HG6kwanSDK instance;

    private HG6kwanListener listener;
    private String loginUser = "player";
    private int payAnswer = CODE_PAY_FAIL;
    private PayParams lastPay;
    private UserExtraData lastExtraData;
    private final List<String> lifecycle = new ArrayList<String>();

    public static synchronized HG6kwanSDK getInstance() {
        if (instance == null) {
            instance = new HG6kwanSDK();
        }
        return instance;
    }

    public void wdSetSdkListener(HG6kwanListener listener) {
        this.listener = listener;
    }

    public void wdInital(Activity activity, boolean isLandscape, String appid, String appkey) {
        if (appid == null || "".equals(appid) || "0".equals(appid)) {
            listener.onResult(CODE_INIT_FAIL, "no app id");
        } else {
            listener.onInit();
        }
    }

    /** The user that the next wdLogin signs in. */
    public void setLoginUser(String username) {
        loginUser = username;
    }

    public void wdLogin() {
        String userID = "6k" + Integer.toHexString(loginUser.hashCode());
        listener.onLoginResult(new SDKToken(userID, loginUser, userID + "." + UUID.randomUUID()));
    }

    public void wdRealName() {
    }

    /** A test's own call: the answer of the next payments, PAID or a channel code. */
    public void setPayAnswer(int code) {
        payAnswer = code;
    }

    public void wdPay(PayParams params, boolean isLandscape) {
        lastPay = params;
        if (payAnswer == PAID) {
            listener.onPayResult(params.getOrderID());
        } else {
            listener.onResult(payAnswer, "unpaid");
        }
    }

    public PayParams getLastPay() {
        return lastPay;
    }

    public boolean wdIsSupportExit() {
        return false;
    }

    public void wdExit() {
        listener.onExit();
    }

    public void wdLogout() {
        listener.onLogout();
    }

    public void wdSubmitExtraData(UserExtraData data) {
        lastExtraData = data;
    }

    public UserExtraData getLastExtraData() {
        return lastExtraData;
    }

    /** The lifecycle calls that reached the SDK, in order. */
    public List<String> getLifecycle() {
        return lifecycle;
    }

    public void wdonActivityResult(int requestCode, int resultCode, Intent data) {
        lifecycle.add("onActivityResult");
    }

    public void wdonNewIntent(Intent intent) {
        lifecycle.add("onNewIntent");
    }

    public void wdonResume() {
        lifecycle.add("onResume");
    }

    public void wdonPause() {
        lifecycle.add("onPause");
    }

    public void wdonStop() {
        lifecycle.add("onStop");
    }

    public void wdonRestart() {
        lifecycle.add("onRestart");
    }

    public void wdonStart() {
        lifecycle.add("onStart");
    }

    public void wdonDestroy() {
        lifecycle.add("onDestroy");
    }
}
