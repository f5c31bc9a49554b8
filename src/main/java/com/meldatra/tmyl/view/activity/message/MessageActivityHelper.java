package com.meldatra.tmyl.view.activity.message;

import androidx.core.app.ActivityCompat;

import com.meldatra.tmyl.comm.CallPermissions;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs the microphone check of the quick voice message screen and turns the system's answer into
 * one of its three callbacks: granted, refused, or refused for good ("don't ask again").
 */
final class MessageActivityHelper {
    /**
     * Marks this helper's request; onRequestPermissionsResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_CODE = 15;

    private MessageActivityHelper() {
    }

    static void requestPermissionWithCheck(QuickMsgAudioActivity target) {
        // Already granted, so the screen goes on without a system prompt.
        if (PermissionUtils.hasSelfPermissions(target, CallPermissions.RECORD_PERMISSIONS)) {
            target.requestPermission();
        } else {
            ActivityCompat.requestPermissions(target, CallPermissions.RECORD_PERMISSIONS, REQUEST_CODE);
        }
    }

    static void onRequestPermissionsResult(QuickMsgAudioActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.requestPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, CallPermissions.RECORD_PERMISSIONS)) {
            target.onPermissionDenied();
        } else {
            target.openPermissionSettings();
        }
    }
}
