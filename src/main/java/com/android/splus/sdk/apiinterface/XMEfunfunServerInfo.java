package com.android.splus.sdk.apiinterface;

/**
 * Named in IPayManager's signatures; no member of it is called.
 */
public class XMEfunfunServerInfo {
}
