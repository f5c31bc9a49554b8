/*
 * Makes sure the step-5 fragment holds the microphone permission under request code 1, then calls
 * the fragment's requestPermission, either at once or after the user grants it.
 */
package com.meldatra.tmyl.view.fragment.auth;

import permissions.dispatcher.PermissionUtils;

// Runtime permission check for AnchorAuthStep5Fragment (microphone).
final class AnchorAuthStep5PermissionHelper {
    private static final String[] AUDIO_PERMISSIONS = {"android.permission.RECORD_AUDIO"};

    static void requestAudioPermission(AnchorAuthStep5Fragment anchorAuthStep5Fragment) {
        if (PermissionUtils.hasSelfPermissions(anchorAuthStep5Fragment.requireActivity(), AUDIO_PERMISSIONS)) {
            anchorAuthStep5Fragment.requestPermission();
        } else {
            anchorAuthStep5Fragment.requestPermissions(AUDIO_PERMISSIONS, 1);
        }
    }

    static void onAudioPermissionResult(AnchorAuthStep5Fragment anchorAuthStep5Fragment, int requestCode, int[] grantResults) {
        // A denial or any other request code is ignored, and the fragment gets no callback at all.
        if (requestCode == 1 && PermissionUtils.verifyPermissions(grantResults)) {
            anchorAuthStep5Fragment.requestPermission();
        }
    }
}
