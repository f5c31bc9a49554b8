package com.comm.lib.utils;

import android.os.SystemClock;

/**
 * Drops taps that come too soon after the last one that was let through.
 */
public final class ClickUtil {

    private static final long MIN_INTERVAL = 500;

    private static long lastClickTime;

    private ClickUtil() {
    }

    /** True, and counts as a click, when at least 500 ms passed since the last allowed one. */
    public static synchronized boolean isAllowClick() {
        // elapsedRealtime doesn't jump when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        // 0 means no click has passed yet, so the first call always passes. The time is shared by
        // every caller.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean canClick() {
        return isAllowClick();
    }
}
