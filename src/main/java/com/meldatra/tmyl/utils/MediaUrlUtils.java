package com.meldatra.tmyl.utils;

import android.text.TextUtils;

/**
 * Completes a media path relative to the app's web host into a full URL; full URLs stay as
 * they are, so resolving twice gives the same result.
 */
public class MediaUrlUtils {
    private static final String HOST = "https://app.example:8443";

    public static String resolveUrl(String url) {
        // Null or empty paths are returned as given.
        if (TextUtils.isEmpty(url) || url.contains("://")) {
            return url;
        }
        // The path is placed after the host with exactly one slash: "img/a.png" and "/img/a.png"
        // give the same URL.
        return HOST + (url.startsWith("/") ? url : "/" + url);
    }
}
