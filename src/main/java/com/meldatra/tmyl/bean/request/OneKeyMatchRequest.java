/*
 * Reads the current Gyroscope from the SensorHelper singleton once, when the request object is
 * created.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.vo.Gyroscope;
import com.meldatra.tmyl.comm.SensorHelper;

public class OneKeyMatchRequest {

    private Gyroscope gyroscope = SensorHelper.getInstance().getGyroscope();
}
