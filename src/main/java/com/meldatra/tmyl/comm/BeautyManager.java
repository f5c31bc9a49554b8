package com.meldatra.tmyl.comm;

import com.faceunity.nama.FURenderer;

/**
 * The call screens' access to the beauty filter: its renderer, and whether its resources are
 * loaded. Both live in the beauty module that DynamicLoadManager loads.
 */
public class BeautyManager {
    private static final BeautyManager INSTANCE = new BeautyManager();

    public static BeautyManager getInstance() {
        return INSTANCE;
    }

    public FURenderer getRenderer() {
        return DynamicLoadManager.getInstance().getBeautyModule().getRenderer();
    }

    public FURenderer getBeautyRender() {
        return getRenderer();
    }

    public BeautyManager getResourceLoader() {
        return this;
    }

    public boolean isReady() {
        return DynamicLoadManager.getInstance().getBeautyModule().isSdkReady();
    }
}
