/*
 * Pairs an EffectiveTime with its label.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.EffectiveTime;

public class EffectiveTimeVO {
    private EffectiveTime time;
    private String label;

    public EffectiveTimeVO(EffectiveTime time) {
        this.time = time;
        // The label is copied once here, and a null time throws NullPointerException at this step.
        label = time.getLabel();
    }

    public EffectiveTime getTime() {
        return time;
    }

    public String getLabel() {
        return label;
    }
}
