// Stand-in for the FaceUnity beauty SDK (native, not available here): a renderer that applies no effect and
// hands the input frame on unchanged, whatever beauty parameters it is given. It is ready once the SDK was
// initialised with its resources.
package com.faceunity.nama;

import android.content.Context;

public class FURenderer {

    public interface OnSystemErrorListener {
        void onSystemError(int code, String message);
    }

    public static class Builder {
        private final Context context;
        private int inputImageOrientation;
        private int inputImageFormat;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCreateEglContext(boolean create) {
            return this;
        }

        public Builder setInputImageOrientation(int orientation) {
            inputImageOrientation = orientation;
            return this;
        }

        public Builder setInputImageFormat(int format) {
            inputImageFormat = format;
            return this;
        }

        /**
         * The listener is dropped in this stub, so no SDK error ever reaches it; the FaceUnity
         * renderer reports errors to it.
         */
        public Builder setOnSystemErrorListener(OnSystemErrorListener listener) {
            return this;
        }

        public FURenderer build() {
            return new FURenderer(inputImageOrientation);
        }
    }

    private static volatile boolean initialised;
    private int cameraType;
    private int orientation;

    private FURenderer(int orientation) {
        this.orientation = orientation;
    }

    public static void initFURenderer(Context context, String assetsPath) {
        initialised = true;
    }

    public void onSurfaceCreated() {
    }

    public void onSurfaceDestroyed() {
    }

    public void onCameraChanged(int cameraType, int orientation) {
        this.cameraType = cameraType;
        this.orientation = orientation;
    }

    /** The name the call screens use for onCameraChanged. */
    public void onCameraChange(int cameraType, int orientation) {
        onCameraChanged(cameraType, orientation);
    }

    /** Nothing to prepare: no effect is loaded. */
    public void prepare() {
    }

    /** Ready once the SDK was initialised; frames pass through either way. */
    public boolean isReady() {
        return initialised;
    }

    /** The beauty parameters: no effect is drawn here. */
    public void onBlurLevelSelected(float level) {
    }

    public void onColorLevelSelected(float level) {
    }

    public void onRedLevelSelected(float level) {
    }

    public void onFilterNameSelected(String name) {
    }

    public int processTexture(int texId, int width, int height) {
        return onDrawFrameSingleInput(texId, width, height);
    }

    /** Returns the input texture: no effect is drawn. */
    public int onDrawFrameSingleInput(int texId, int width, int height) {
        return texId;
    }

    /** Copies the input image to the read-back buffer unchanged; returns no texture. */
    public int onDrawFrameSingleInput(byte[] img, int width, int height, int format, byte[] readBack, int readBackWidth, int readBackHeight) {
        if (img != null && readBack != null && readBack != img) {
            System.arraycopy(img, 0, readBack, 0, Math.min(img.length, readBack.length));
        }
        return 0;
    }
}
