package com.meldatra.tmyl.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps (the floating room and call windows); with
 * requestIfDenied the system screen to allow it is opened when it may not.
 */
public class OverlayPermissionUtil {

    public static boolean canDrawOverlays(Context context, boolean requestIfDenied) {
        // This reports the state before any request is made.
        boolean allowed = Settings.canDrawOverlays(context);
        if (!allowed && requestIfDenied) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        // The user's choice on the settings screen is not seen here. Callers must check again
        // after returning.
        return allowed;
    }

    public static boolean checkOverlayPermission(Context context, boolean requestIfDenied) {
        return canDrawOverlays(context, requestIfDenied);
    }

    public static boolean isOverlayAllowed(Context context, boolean requestIfDenied) {
        return canDrawOverlays(context, requestIfDenied);
    }
}
