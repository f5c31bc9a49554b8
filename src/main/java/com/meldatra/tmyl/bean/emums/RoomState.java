/*
 * Describes a room's seat state, each with a Chinese label returned by getDesc.
 */
package com.meldatra.tmyl.bean.emums;

public enum RoomState {

    DATING("连麦中"),
    EMPTY_SEAT("虚位以待"),
    OTHER("其他");

    String desc;

    RoomState(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

}
