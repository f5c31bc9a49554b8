/*
 * Answers questions about installed packages through PackageManager and starts the system
 * installer for an APK file. Lookups report a missing package as false, -1 or "" instead of
 * throwing. Several public methods are other names that only forward to isAppInstalled,
 * getVersionCode or getSignature.
 */
package com.comm.lib.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.security.MessageDigest;

/**
 * Installed apps, version codes, this app's signature and APK installs.
 */
public final class AppUtil {

    private AppUtil() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        // Flags 0 asks for no extra package data; only whether getPackageInfo throws
        // NameNotFoundException decides the answer.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static boolean isAlipayInstalled(Context context) {
        // Checks one fixed package name through isAppInstalled.
        return isAppInstalled(context, "com.eg.android.AlipayGphone");
    }

    /** The version code of an installed package, or -1 when it is not installed. */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context, String packageName) {
        try {
            // Because Exception is caught, a null context also yields -1 instead of a crash.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    public static int getAppVersionCode(Context context, String packageName) {
        return getVersionCode(context, packageName);
    }

    /** The MD5 of this app's signing certificate, as upper-case hex, or "" when unknown. */
    @SuppressWarnings("deprecation")
    public static String getSignature(Context context) {
        try {
            // Only the first certificate in the returned array is hashed.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // %02X pads each byte to two upper-case digits, so 0x0A gives "0A" and a negative
                // byte such as -1 gives "FF"; the 16 digest bytes become 32 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppSign(Context context) {
        return getSignature(context);
    }

    public static String getSign(Context context) {
        return getSignature(context);
    }

    public static String getPackageSignature(Context context) {
        return getSignature(context);
    }

    /** Opens the system installer for an APK, shared through the FileProvider of this authority. */
    public static void installApk(Context context, String authority, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, authority, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
