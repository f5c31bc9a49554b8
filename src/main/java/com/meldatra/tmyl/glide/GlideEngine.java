package com.meldatra.tmyl.glide;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image engine handed to the photo album (PhotoPicker); one shared instance.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        return INSTANCE;
    }
}
