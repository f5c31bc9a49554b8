/*
 * Checks and requests the READ_PHONE_STATE runtime permission for V4RegisterOnekeyActivity and
 * routes the outcome to one of three callbacks on it. The activity must forward its permission
 * results to handlePermissionResult, which only reacts to request code 13, the same code
 * requestPhoneStatePermission uses.
 */
package com.meldatra.tmyl.view4.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PhonePermissionHelper {
    private static final String[] phonePermissions = {"android.permission.READ_PHONE_STATE"};

    static void requestPhoneStatePermission(final V4RegisterOnekeyActivity target) {
        // If the permission is already held, the grant callback runs at once and no system dialog
        // appears.
        if (PermissionUtils.hasSelfPermissions(target, phonePermissions)) {
            target.onReadPhoneStateGranted();
        } else {
            ActivityCompat.requestPermissions(target, phonePermissions, 13);
        }
    }

    static void handlePermissionResult(V4RegisterOnekeyActivity target, int requestCode, int[] grantResults) {
        if (requestCode == 13) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onReadPhoneStateGranted();
            } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, phonePermissions)) {
                target.onPermissionDenied();
            } else {
                target.onReadPhoneStateNeverAskAgain();
            }
        }
    }
}
