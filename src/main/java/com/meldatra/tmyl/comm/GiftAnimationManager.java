package com.meldatra.tmyl.comm;

public class GiftAnimationManager {
    private static final GiftAnimationManager INSTANCE = new GiftAnimationManager();

    public static GiftAnimationManager getInstance() {
        return INSTANCE;
    }
}
