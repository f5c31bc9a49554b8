/*
 * Room sizes for live sessions: single, three-person and multi-person, each with a Chinese
 * description read through getDesc.
 */
package com.meldatra.tmyl.bean.emums;

public enum LiveType {
    LIVE_1P("单人场"),
    LIVE_3P("三人场"),
    LIVE_9P("多人场");
    String desc;

    LiveType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
