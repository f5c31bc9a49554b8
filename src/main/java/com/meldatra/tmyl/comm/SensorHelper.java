package com.meldatra.tmyl.comm;

import com.meldatra.tmyl.bean.vo.Gyroscope;

/**
 * The device motion reading sent with a match request.
 */
public class SensorHelper {
    private static final SensorHelper INSTANCE = new SensorHelper();

    public static SensorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * A new Gyroscope for every call, as its constructor with no arguments builds it.
     */
    public Gyroscope getGyroscope() {
        return new Gyroscope();
    }
}
