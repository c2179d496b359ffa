/*
 * Unix time for request signing; e.g. 1234999 ms gives 1234.
 */
package com.android.splus.sdk.apiinterface;

public class DateUtil {

    /**
     * The time now, in seconds.
     */
    public static long getUnixTime() {
        return System.currentTimeMillis() / 1000;
    }
}
