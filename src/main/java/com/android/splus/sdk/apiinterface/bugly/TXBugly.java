/*
 * Starts crash reporting with the app id from the init config's bugly_appid property, passing
 * SplusLogToServer.isDebug as the debug flag, so InitBean.initBean must already be set when
 * initTXBugly runs.
 */
package com.android.splus.sdk.apiinterface.bugly;

import android.app.Activity;

import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.log.SplusLogToServer;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 腾讯bugly: crash reporting, with the app id from the shipped config (bugly_appid).
 */
public class TXBugly {

    public void initTXBugly(Activity activity) {
        String appId = InitBean.initBean.getProperties().getProperty("bugly_appid");
        CrashReport.initCrashReport(activity.getApplicationContext(), appId,
                SplusLogToServer.isDebug);
    }
}
