package com.meldatra.tmyl.comm;

public class CountdownManager {
    private static final CountdownManager INSTANCE = new CountdownManager();

    public static CountdownManager getInstance() {
        return INSTANCE;
    }
}
