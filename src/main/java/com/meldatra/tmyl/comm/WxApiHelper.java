package com.meldatra.tmyl.comm;

public class WxApiHelper {
    private static final WxApiHelper INSTANCE = new WxApiHelper();

    public static WxApiHelper getInstance() {
        return INSTANCE;
    }
}
