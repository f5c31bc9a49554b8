/*
 * Event whose single show flag is fixed by the constructor and read through isShow.
 */
package com.meldatra.tmyl.bean.rxbus;

public class ConversationFirstRechargeEvent {
    private boolean show;

    public ConversationFirstRechargeEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
