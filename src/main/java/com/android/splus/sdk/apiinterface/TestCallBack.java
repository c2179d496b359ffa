package com.android.splus.sdk.apiinterface;

/**
 * Named by AbstractIPayManager's mTestCallBack field; no member of it is called.
 */
public interface TestCallBack {
}
