/*
 * States of a single mic seat, each with a Chinese description and an integer code from 0 to 4.
 * valueOf(int) decodes a code, and isState compares a raw code against a constant. getResId picks
 * the seat badge drawable, and getGone decides whether its view is shown.
 */
package com.meldatra.tmyl.bean.emums;

import android.view.View;

import com.meldatra.tmyl.R;

public enum  MicState {
    IDLE("空闲", 0),
    LOCKED("关闭", 1),
    FORBID("禁麦", 2),
    CLOSE("闭麦", 3),
    HOLD("上麦", 4),
    ;

    String desc;
    int value;

    MicState(String desc, int value) {
        this.desc = desc;
        this.value = value;
    }

    /**
     * Unknown codes fall back to IDLE rather than null, so valueOf(7) returns IDLE even though
     * isState(7, IDLE) is false. Outside 0 to 4, comparing raw codes and comparing decoded states
     * can disagree.
     */
    public static MicState valueOf(int value) {
        MicState micState = null;
        switch (value) {
            case 0:
                micState = MicState.IDLE;
                break;
            case 1:
                micState = MicState.LOCKED;
                break;
            case 2:
                micState = MicState.FORBID;
                break;
            case 3:
                micState = MicState.CLOSE;
                break;
            case 4:
                micState = MicState.HOLD;
                break;
            default:
                micState = MicState.IDLE;
                break;
        }
        return micState;
    }

    /**
     * Exact test on the codes: a check value matches only the state that has that same code.
     */
    public static boolean isState(int checkState, MicState state) {
        return checkState == state.getValue();
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The badge shown on an occupied seat: none for a free or open seat.
     */
    public Integer getResId() {
        switch (this) {
            case FORBID:
                return R.drawable.ic_mic_aduioroom_forbid;
            case CLOSE:
                return R.drawable.ic_mic_aduioroom_mute;
            default:
                return null;
        }
    }

    /**
     * Gives View.GONE for IDLE, LOCKED and HOLD, which have no badge, and View.VISIBLE for FORBID
     * and CLOSE.
     */
    public int getGone() {
        return getResId() == null ? View.GONE : View.VISIBLE;
    }
}
