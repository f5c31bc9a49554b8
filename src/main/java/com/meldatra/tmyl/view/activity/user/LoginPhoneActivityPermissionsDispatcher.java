package com.meldatra.tmyl.view.activity.user;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs the READ_PHONE_STATE check of the phone login screen: once it is granted, the screen fills
 * in the device's own number (requestPermission); a refusal leaves the number to be typed.
 */
final class LoginPhoneActivityPermissionsDispatcher {
    /**
     * Results with any other request code are ignored by onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 14;
    private static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE"};

    private LoginPhoneActivityPermissionsDispatcher() {
    }

    static void requestPermissionWithPermissionCheck(LoginPhoneActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.requestPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
        }
    }

    static void onRequestPermissionsResult(LoginPhoneActivity target, int requestCode, int[] grantResults) {
        // Empty grant results count as not granted, so an interrupted request fills nothing in.
        if (requestCode == REQUEST_CODE && PermissionUtils.verifyPermissions(grantResults)) {
            target.requestPermission();
        }
    }
}
