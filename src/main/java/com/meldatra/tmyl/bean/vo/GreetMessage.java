/*
 * Holds one greeting message's id, text, type, duration and verify state, all only read here, plus
 * a play flag, the only field with a setter.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.bean.emums.VerifyState;

import java.io.Serializable;

public class GreetMessage implements Serializable {
    private String id;
    private String message;
    private GreetMessageType type;
    private int duration;
    private VerifyState verifyState;
    private boolean play;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public GreetMessageType getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public VerifyState getVerifyState() {
        return verifyState;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
