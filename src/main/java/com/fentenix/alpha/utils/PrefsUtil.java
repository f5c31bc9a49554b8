/*
 * Reads the channel id kept in the app's private preferences.
 */
package com.fentenix.alpha.utils;

import android.content.Context;

/**
 * 支付SDK保存的渠道号
 */
public class PrefsUtil {

	private static final String PREFS_NAME = "fentenix_prefs";

	public static String getChannel(Context context) {
		// Returns null when no "channel" value has been stored.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("channel", null);
	}
}
