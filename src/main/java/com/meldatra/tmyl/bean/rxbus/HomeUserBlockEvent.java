/*
 * Immutable event carrying one int position, which the constructor sets and nothing changes
 * afterward.
 */
package com.meldatra.tmyl.bean.rxbus;

import java.io.Serializable;

public class HomeUserBlockEvent implements Serializable {
    private int position;

    public HomeUserBlockEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
