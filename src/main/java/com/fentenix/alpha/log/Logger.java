/*
 * Writes the payment code's log lines at info or debug level.
 */
package com.fentenix.alpha.log;

import android.util.Log;

/**
 * 支付SDK日志
 */
public class Logger {

	public static void info(String tag, Object msg) {
		// String.valueOf turns a null message into "null" instead of throwing.
		Log.i(tag, String.valueOf(msg));
	}

	public static void debug(String tag, Object msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
