/*
 * Holds one application context for the whole process; setContext keeps the application context of
 * whatever it is given, so an activity passed in is not kept alive by it, and getContext returns
 * null until setContext has run.
 */
package com.fentenix.alpha;

import android.content.Context;

/**
 * 支付SDK持有的应用上下文，由 FenteNix.init 设置
 */
public class AppContextHolder {

	private static final AppContextHolder instance = new AppContextHolder();

	private Context context;

	public static AppContextHolder getInstance() {
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context.getApplicationContext();
	}
}
