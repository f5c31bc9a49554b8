/*
 * Numbers the five home tabs from 0 to 4, matching each constant's ordinal.
 */
package com.meldatra.tmyl.bean.emums;

public enum HomeTab {
    HOME(0),
    ROOM(1),
    MOMENT(2),
    MSG(3),
    MINE(4);

    int value;

    HomeTab(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
