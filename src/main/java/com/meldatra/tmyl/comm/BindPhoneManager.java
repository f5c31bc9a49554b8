package com.meldatra.tmyl.comm;

public class BindPhoneManager {
    private static final BindPhoneManager INSTANCE = new BindPhoneManager();

    public static BindPhoneManager getInstance() {
        return INSTANCE;
    }
}
