package com.comm.lib.utils;

import java.util.Locale;

/**
 * Durations as text.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** Seconds as mm:ss (or h:mm:ss from one hour on). */
    public static String formatDuration(long seconds) {
        // Example: 3725 gives hours 1, minutes 2, secs 5, so "1:02:05"; 125 gives "02:05". Minutes
        // wrap at 60 only when hours show.
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language is.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
