/*
 * Numbers four home tabs from 0 to 3, including a separate anchor version of MINE.
 */
package com.meldatra.tmyl.bean.emums;

public enum HomeTabV2 {
    HOME(0),
    MSG(1),
    MINE(2),
    MINE_ANCHOR(3);

    int value;

    HomeTabV2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
