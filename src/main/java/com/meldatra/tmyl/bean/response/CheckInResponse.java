package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

/** Today's check-in: the day of the week's run and the coins it earned. */
public class CheckInResponse implements Serializable {
    /**
     * Both are ints, so unset values read as 0.
     */
    private int day;
    private int coins;

    public int getDay() {
        return day;
    }

    public int getCoins() {
        return coins;
    }
}
