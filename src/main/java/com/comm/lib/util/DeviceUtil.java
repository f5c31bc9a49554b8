package com.comm.lib.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Identifies the device.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /** The device's ANDROID_ID, or "" when it is unknown. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never null, so callers can use the result directly as text.
        return id == null ? "" : id;
    }
}
