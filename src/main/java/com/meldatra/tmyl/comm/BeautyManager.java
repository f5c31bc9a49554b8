package com.meldatra.tmyl.comm;

import com.faceunity.nama.FURenderer;

/**
 * The call screens' access to the beauty filter: its renderer, and whether its resources are
 * loaded. Both live in the beauty module that DynamicLoadManager loads; until it has loaded, the
 * renderer is one that is not ready, which the call screens pass frames by.
 */
public class BeautyManager {
    private static final BeautyManager INSTANCE = new BeautyManager();

    private FURenderer notReady;

    public static BeautyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the beauty module to set up its renderer on every call. Until the module has one, the
     * same renderer that is not ready is returned, so callers have a renderer even before the
     * module loads.
     */
    public FURenderer getRenderer() {
        DynamicLoadManager.getInstance().getBeautyModule().initRenderer();
        FURenderer renderer = DynamicLoadManager.getInstance().getBeautyModule().getRenderer();
        // Built only once; later calls reuse it until the module's renderer exists.
        if (renderer == null && notReady == null) {
            notReady = new FURenderer.Builder(UiHelper.getAppContext()).build();
        }
        return renderer != null ? renderer : notReady;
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
