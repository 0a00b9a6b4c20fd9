/*
 * Reads two facts through Android's framework: the secure ANDROID_ID setting and the host app's
 * version name.
 */
package com.tencent.moyu.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The installed package's versionName, or "" when it cannot be read.
     */
    public static String getAppVersion(Context context) {
        // Every failure, whether the package lookup throws or versionName is null, yields ""
        // instead of null, so callers can concatenate the result directly.
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
