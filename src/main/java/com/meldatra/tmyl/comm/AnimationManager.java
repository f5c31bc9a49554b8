package com.meldatra.tmyl.comm;

public class AnimationManager {
    private static final AnimationManager INSTANCE = new AnimationManager();

    public static AnimationManager getInstance() {
        return INSTANCE;
    }
}
