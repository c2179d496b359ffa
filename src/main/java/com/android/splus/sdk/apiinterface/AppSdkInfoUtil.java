/*
 * Supplies the values InitBean.initSplus sends as sdkver, gamever and bundleName. It also writes
 * string SharedPreferences and hands out the shipped config.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.Map;
import java.util.Properties;

public class AppSdkInfoUtil {

    public static String getSDKVersion(Activity activity, String partner) {
        // Ignores both arguments; every caller gets APIConstants.Splus_Version.
        return APIConstants.Splus_Version;
    }

    public static String getGameVersion(Activity activity) {
        try {
            return activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string when the package manager does not know this package.
            return "";
        }
    }

    public static String getBundleId(Activity activity) {
        return activity.getPackageName();
    }

    public static void saveSharedPreferences(Activity activity, String name,
                                             Map<String, Object> values) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(name,
                Activity.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // Every value is stored as text: 3 becomes "3" and null becomes "null". Keys not in
            // the map are kept.
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // apply commits in memory at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * The shipped config, which holds splusGameServer and splusLogServer; null where there is none.
     */
    public static Properties getSplusSdkWebsite(Activity activity) {
        return InitBean.readConfig(activity);
    }
}
