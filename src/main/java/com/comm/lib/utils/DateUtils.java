/*
 * Formats Date values or epoch milliseconds with the caller's SimpleDateFormat pattern, using the
 * default locale and time zone; the formatDate and formatTime overloads are other names for
 * format.
 */
package com.comm.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as text.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static String format(Date date, String pattern) {
        // A new SimpleDateFormat on each call avoids sharing one across threads; a null date gives
        // "" and an invalid pattern throws IllegalArgumentException.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** A time in milliseconds since 1970 in this pattern. */
    public static String format(long millis, String pattern) {
        // A long cannot be null, so unlike the Date overload this one never returns "" for a
        // missing time.
        return format(new Date(millis), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(Date date, String pattern) {
        return format(date, pattern);
    }
}
