/*
 * Mutable bundle of a list position, a PraiseBean and a MomentHandleType; the constructor fills
 * all three and each has its own setter, so a receiver can change the event after it is built.
 */
package com.meldatra.tmyl.bean.rxbus;

import com.meldatra.tmyl.bean.emums.MomentHandleType;
import com.meldatra.tmyl.bean.response.PraiseBean;

public class MomentEvent {
    private PraiseBean praiseBean;
    private int position;
    private MomentHandleType type;

    /**
     * Order is position, bean, type; no argument is checked, so nulls pass straight through.
     */
    public MomentEvent(int position, PraiseBean praiseBean, MomentHandleType type) {
        this.position = position;
        this.praiseBean = praiseBean;
        this.type = type;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public PraiseBean getPraiseBean() {
        return this.praiseBean;
    }

    public void setPraiseBean(PraiseBean praiseBean) {
        this.praiseBean = praiseBean;
    }

    public MomentHandleType getType() {
        return this.type;
    }

    public void setType(MomentHandleType type) {
        this.type = type;
    }
}
