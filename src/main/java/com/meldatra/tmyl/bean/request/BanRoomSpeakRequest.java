package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class BanRoomSpeakRequest implements Serializable {
    private int banMinutes;
    private String roomId;
    private Void target;
    private Void cancel;

    public void setBanMinutes(int banMinutes) {
        this.banMinutes = banMinutes;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTarget(Void target) {
        this.target = target;
    }

    public void setCancel(Void cancel) {
        this.cancel = cancel;
    }
}
