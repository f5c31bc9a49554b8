package io.rong.callkit.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * Call screen helpers and the flags the call screen shares with its float box.
 */
public class CallKitUtils {

    /** True while a call is connected. */
    public static boolean callConnected = false;
    /** True while a minimised call should show its float box. */
    public static boolean shouldShowFloat = false;

    private static final int NICKNAME_MAX = 8;
    private static final int TEXT_MAX = 10;

    /**
     * False when there is no connectivity service or no active network. True only when the active
     * network reports itself connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String nickNameRestrict(String name) {
        return textRestrict(name, NICKNAME_MAX);
    }

    public static String textRestrict(String text) {
        return textRestrict(text, TEXT_MAX);
    }

    /** Cuts a text longer than max characters and marks the cut with "...". */
    public static String textRestrict(String text, int max) {
        // Null or empty text comes back as it is, and so does text of exactly max characters. With
        // max 8, "abcdefghij" becomes "abcdefgh..." (11 characters).
        if (TextUtils.isEmpty(text) || text.length() <= max) {
            return text;
        }
        return text.substring(0, max) + "...";
    }
}
