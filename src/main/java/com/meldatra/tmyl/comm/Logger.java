package com.meldatra.tmyl.comm;

import android.util.Log;

/**
 * The app's log: every line goes to logcat under one tag.
 */
public class Logger {
    private static final String TAG = "tmyl";

    /**
     * String.valueOf turns a null message into "null", because the Log methods reject a null
     * message.
     */
    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(msg);
    }
}
