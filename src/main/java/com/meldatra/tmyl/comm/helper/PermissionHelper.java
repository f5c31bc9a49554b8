/*
 * request starts the system permission prompt. When a refusal is reported, onPermissionDenied
 * shows a dialog that lists the short permission names and offers the app's settings page.
 */
package com.meldatra.tmyl.comm.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.meldatra.tmyl.R;

/**
 * Asking for runtime permissions, and the prompt shown when they were refused: it leads to the
 * app's system settings. With finishOnClose the screen closes with the prompt, since it cannot
 * work without the permissions.
 */
public class PermissionHelper {
    /**
     * A fixed code passed to requestPermissions, so the activity's result callback can tell this
     * request apart from others.
     */
    private static final int REQUEST_CODE = 1001;

    public static void request(Activity activity, String[] permissions, boolean finishOnClose) {
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
    }

    public static void onPermissionDenied(Activity activity, String[] permissions, boolean finishOnClose) {
        showPermissionDialog(activity, permissions, finishOnClose);
    }

    public static void showPermissionDialog(Activity activity, String[] permissions, boolean finishOnClose) {
        // A finishing or null activity gets no prompt at all.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.hint)
                .setMessage(describe(permissions))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (d, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()))))
                .setOnDismissListener(d -> {
                    // This dismiss listener runs after either button and after a back press. So
                    // with finishOnClose the screen also closes when the user picks the settings
                    // button.
                    if (finishOnClose) {
                        activity.finish();
                    }
                })
                .show();
    }

    private static String describe(String[] permissions) {
        StringBuilder sb = new StringBuilder("Permissions needed:");
        for (String permission : permissions) {
            // Keeps only the text after the last dot, so android.permission.CAMERA is listed as
            // CAMERA. A name with no dot is kept whole, because lastIndexOf returns -1 and
            // substring starts at 0.
            sb.append('\n').append(permission.substring(permission.lastIndexOf('.') + 1));
        }
        return sb.toString();
    }
}
