package com.meldatra.tmyl.utils;

import android.hardware.Camera;

/**
 * The mounting angle of the front camera, for the beauty renderer's input.
 */
public class DeviceUtils2 {

    /**
     * Returns the orientation of the first front camera found, or 270 when the device has none.
     */
    public static int getCameraOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return info.orientation;
            }
        }
        return 270;
    }
}
