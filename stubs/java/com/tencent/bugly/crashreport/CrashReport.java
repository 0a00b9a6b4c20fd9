// Stand-in for the crash reporting SDK: it only remembers the app id it was started for.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static String appId;

    /**
     * isDebug is ignored here; Bugly uses it to switch on its debug mode.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        Log.i("CrashReport", "crash reporting started for app id " + appId);
    }
}
