/*
 * Reads traits of the device to send with requests: its Android id through the app context held by
 * UiHelper, whether the build properties match known emulator markers, and the Wi-Fi MAC address.
 * Each string getter returns an empty string instead of null when nothing can be read.
 */
package com.meldatra.tmyl.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.meldatra.tmyl.comm.UiHelper;

/**
 * The device's identity as sent with requests.
 */
public class DeviceUtils {

    /**
     * The Android id of the device for this app.
     */
    public static String getDeviceId() {
        // Before an app context is available, the id is empty rather than a failure.
        Context context = UiHelper.getAppContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean isEmulator() {
        // A single match is enough: the result is true if any one of the fingerprint, model,
        // product or hardware checks holds.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("unknown")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }
}
