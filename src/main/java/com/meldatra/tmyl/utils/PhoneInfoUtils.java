/*
 * Reads the phone's IMEI for slots 0, 1 and 2 and the MEID of slot 0 through one shared helper.
 * The helper first checks the phone-state permission and turns a missing context, a denied
 * permission, a null value or any exception into an empty string.
 */
package com.meldatra.tmyl.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * The phone's IMEIs (slots 0-2) and MEID, where the app may read them; else empty.
 */
public class PhoneInfoUtils {

    public static String getImei(Context context) {
        return read(context, 0, false);
    }

    public static String getImei2(Context context) {
        return read(context, 1, false);
    }

    public static String getImei3(Context context) {
        return read(context, 2, false);
    }

    public static String getMeid(Context context) {
        return read(context, 0, true);
    }

    private static String read(Context context, int slot, boolean meid) {
        if (context == null || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The slot is the index passed to TelephonyManager, and the flag picks either the MEID
            // getter or the IMEI getter.
            String value = meid ? tm.getMeid(slot) : tm.getImei(slot);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
