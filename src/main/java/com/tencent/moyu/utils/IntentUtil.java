package com.tencent.moyu.utils;

import android.content.Intent;
import android.os.Bundle;

public class IntentUtil {

    /**
     * Unparcels the extras once, so that a bundle which cannot be read fails here and not in the
     * code that reads it.
     */
    public static boolean isSafeBundle(Intent intent) {
        if (intent == null) {
            return false;
        }
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Reading the keys forces the lazy unparcel. Without it, an unreadable bundle
                // would pass.
                extras.keySet();
            }
            // An intent with no extras counts as safe.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
