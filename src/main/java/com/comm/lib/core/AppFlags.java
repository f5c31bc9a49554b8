package com.comm.lib.core;

import com.meldatra.tmyl.comm.AppSettings;

/**
 * App-wide switches that screens read.
 */
public final class AppFlags {

    private AppFlags() {
    }

    /** The call entry is hidden while the app is in live audit mode. */
    public static boolean isCallHidden() {
        // Read on every call, so a changed setting takes effect at once.
        return AppSettings.getInstance().isLiveAuditMode();
    }
}
