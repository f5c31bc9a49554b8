package com.comm.lib.util;

import android.app.Activity;

/**
 * Whether an activity can still be used.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /** True when the activity is null, finishing or destroyed. */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Same test as isInvalid, so this is also true for a null or finishing activity.
     */
    public static boolean isDestroyed(Activity activity) {
        return isInvalid(activity);
    }
}
