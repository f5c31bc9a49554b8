package com.permissions.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions: whether one is granted, and asking for it.
 */
public final class PermissionUtils {

    /** The request code of requestPermission. */
    public static final int REQUEST_CODE = 0x100;

    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // A null context gives false rather than an exception.
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permission; the answer arrives in the activity's onRequestPermissionsResult. */
    public static void requestPermission(Activity activity, String permission) {
        // Always one permission and the code 0x100 (256), so onRequestPermissionsResult must check
        // REQUEST_CODE to tell this answer apart.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }
}
