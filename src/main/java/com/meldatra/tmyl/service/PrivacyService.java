package com.meldatra.tmyl.service;

import android.content.Context;

import com.comm.lib.storage.SharedPrefsHelper;

/**
 * Runs once the user has agreed to the privacy policy: keeps the agreement, so later launches go
 * straight on, and the time it was given.
 */
public class PrivacyService {

    public static void start(Context context, boolean restart) {
        SharedPrefsHelper.getInstance().putBoolean("sp.permission.agree", true);
        // A restart keeps the first agreement time; only a fresh agreement records a new one.
        if (!restart) {
            SharedPrefsHelper.getInstance().putLong("sp.permission.agree.time", System.currentTimeMillis());
        }
    }
}
