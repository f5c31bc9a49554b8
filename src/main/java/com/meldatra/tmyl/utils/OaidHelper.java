package com.meldatra.tmyl.utils;

/**
 * The device's open advertising id (OAID). No OAID provider is part of this build, so it is
 * empty.
 */
public class OaidHelper {
    private static final OaidHelper INSTANCE = new OaidHelper();

    public static OaidHelper getInstance() {
        return INSTANCE;
    }

    public String getOaid() {
        // Always "", so callers must accept an empty id.
        return "";
    }
}
