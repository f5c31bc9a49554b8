package com.meldatra.tmyl.comm;

public class BeautyManager {
    private static final BeautyManager INSTANCE = new BeautyManager();

    public static BeautyManager getInstance() {
        return INSTANCE;
    }
}
