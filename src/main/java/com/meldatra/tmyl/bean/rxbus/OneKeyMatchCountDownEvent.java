/*
 * Immutable carrier of one int time, fixed in the constructor.
 */
package com.meldatra.tmyl.bean.rxbus;

public class OneKeyMatchCountDownEvent {
    private int time;

    public OneKeyMatchCountDownEvent(int time) {
        this.time = time;
    }

    public int getTime() {
        return this.time;
    }
}
