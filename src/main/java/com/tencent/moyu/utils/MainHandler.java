/*
 * Wraps one lazily created Handler on the main looper behind static methods, so any thread can
 * post, delay or cancel work that runs on the main thread.
 */
package com.tencent.moyu.utils;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {

    private static Handler mainHandler;

    /**
     * Synchronized so that concurrent first calls create only one Handler; later calls return the
     * cached one.
     */
    private static synchronized Handler getMain() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static boolean post(Runnable r) {
        return getMain().post(r);
    }

    public static boolean postDelayed(Runnable r, long delayMillis) {
        return getMain().postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        getMain().removeCallbacks(r);
    }

    /**
     * A null token removes every pending callback and message on this shared handler, including
     * those posted by other callers.
     */
    public static void removeCallbacksAndMessages(final Object token) {
        getMain().removeCallbacksAndMessages(token);
    }


}
