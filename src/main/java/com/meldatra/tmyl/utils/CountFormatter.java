/*
 * Counts of 10000 and more become tens of thousands with one decimal and a "w" suffix, so 12345
 * gives 1.2345 and then "1.2w", while smaller counts stay plain digits; format and formatTime only
 * delegate.
 */
package com.meldatra.tmyl.utils;

import java.util.Locale;

/**
 * Counts and countdowns as short texts: 12345 people as "1.2w", 75 seconds as "01:15".
 */
public class CountFormatter {

    public static String formatCount(long count) {
        if (count >= 10000) {
            return String.format(Locale.US, "%.1fw", count / 10000f);
        }
        return String.valueOf(count);
    }

    public static String format(long value) {
        return formatCount(value);
    }

    public static String formatCountdown(long seconds) {
        // Minutes are not wrapped into hours, so 3725 seconds gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatTime(long seconds) {
        return formatCountdown(seconds);
    }
}
