package com.comm.lib.common;

import com.meldatra.tmyl.comm.AppSettings;

/**
 * Which login and registration UI the server chose: "v2" in the registration config means the V2
 * screens.
 */
public final class LoginVersionConfig {

    private LoginVersionConfig() {
    }

    public static boolean isV2() {
        // A null version counts as not V2. The comparison is case-sensitive.
        return "v2".equals(AppSettings.getInstance().getRegConfig().getRegPageVersion());
    }

    public static boolean isV2Ui() {
        return isV2();
    }
}
