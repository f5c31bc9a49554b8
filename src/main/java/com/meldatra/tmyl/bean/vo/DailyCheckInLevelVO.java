/*
 * Holds one check-in day: the day number, coin and point rewards, and whether it is checked in,
 * all read-only with defaults of 0 and false.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class DailyCheckInLevelVO implements Serializable {
    private int coin;
    private int day;
    private boolean hasCheckIn;
    private int point;

    public int getCoin() {
        return coin;
    }

    public int getDay() {
        return day;
    }

    public boolean isHasCheckIn() {
        return hasCheckIn;
    }

    public int getPoint() {
        return point;
    }
}
