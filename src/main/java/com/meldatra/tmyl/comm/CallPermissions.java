package com.meldatra.tmyl.comm;

import android.Manifest;

/**
 * The permissions a voice call, a video call and a voice recording need.
 */
public class CallPermissions {
    /**
     * Each array is the full set to request at once; video needs the camera as well as the
     * microphone.
     */
    public static final String[] VOICE_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

    public static final String[] VIDEO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    public static final String[] RECORD_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
}
