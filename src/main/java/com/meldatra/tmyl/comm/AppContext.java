package com.meldatra.tmyl.comm;

import android.content.Context;

/**
 * The application context for code that has none at hand.
 */
public class AppContext {

    /**
     * Null when the app manager holds no Application context; see UiHelper.getApp().
     */
    public static Context getContext() {
        return UiHelper.getAppContext();
    }
}
