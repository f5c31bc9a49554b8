/*
 * Holds a DatingType under the name appointmentType, set once by the constructor.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.DatingType;

public class RecommendThemeRequest {

    private DatingType appointmentType;

    public RecommendThemeRequest(DatingType appointmentType) {
        this.appointmentType = appointmentType;
    }

}
