package com.meldatra.tmyl.comm;

import android.app.Activity;

/**
 * Binds the user's phone with the carrier's one-click number check. type is the scene asking for
 * it. This build has no carrier SDK, so no carrier token can be had: every attempt reports a
 * failure and ends, and callers fall back to binding by SMS code.
 */
public class BindPhoneManager {
    private static final BindPhoneManager INSTANCE = new BindPhoneManager();

    public static BindPhoneManager getInstance() {
        return INSTANCE;
    }

    /**
     * Calls back at once on the caller's thread, always in the order onStart, onFail, onEnd.
     */
    public void start(Activity activity, int type, ActionCallback callback) {
        callback.onStart();
        Logger.i("BindPhoneManager: carrier number check unavailable, scene " + type);
        callback.onFail("carrier number check unavailable");
        callback.onEnd();
    }
}
