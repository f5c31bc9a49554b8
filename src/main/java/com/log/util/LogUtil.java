/*
 * Sends the app's debug, info and error log lines under one tag.
 */
package com.log.util;

import android.util.Log;

/**
 * The app's log lines, under one tag.
 */
public final class LogUtil {

    private static final String TAG = "tmyl";

    private LogUtil() {
    }

    public static void d(String msg) {
        // String.valueOf makes a null message log as "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
