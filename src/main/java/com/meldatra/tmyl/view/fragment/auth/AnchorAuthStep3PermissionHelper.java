/*
 * Answers the step-3 fragment's request for camera, microphone and storage access in one of three
 * ways: granted, denied, or denied without further prompting. requestCameraPermissions starts the
 * flow under request code 0. The fragment must forward its own permission-result callback to
 * onRequestPermissionsResult, which ignores any other code.
 */
package com.meldatra.tmyl.view.fragment.auth;

import permissions.dispatcher.PermissionUtils;

// Runtime permission checks for AnchorAuthStep3NewFragment (camera, microphone, storage).
final class AnchorAuthStep3PermissionHelper {
    private static final String[] REQUIRED_PERMISSIONS = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestCameraPermissions(AnchorAuthStep3NewFragment anchorAuthStep3NewFragment) {
        if (PermissionUtils.hasSelfPermissions(anchorAuthStep3NewFragment.requireActivity(), REQUIRED_PERMISSIONS)) {
            anchorAuthStep3NewFragment.onPermissionsGranted();
        } else {
            anchorAuthStep3NewFragment.requestPermissions(REQUIRED_PERMISSIONS, 0);
        }
    }

    static void onRequestPermissionsResult(AnchorAuthStep3NewFragment anchorAuthStep3NewFragment, int requestCode, int[] grantResults) {
        if (requestCode != 0) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            anchorAuthStep3NewFragment.onPermissionsGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(anchorAuthStep3NewFragment, REQUIRED_PERMISSIONS)) {
            anchorAuthStep3NewFragment.onNeverAskAgain();
        } else {
            anchorAuthStep3NewFragment.onPermissionDenied();
        }
    }
}
