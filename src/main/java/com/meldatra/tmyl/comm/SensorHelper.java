package com.meldatra.tmyl.comm;

public class SensorHelper {
    private static final SensorHelper INSTANCE = new SensorHelper();

    public static SensorHelper getInstance() {
        return INSTANCE;
    }
}
