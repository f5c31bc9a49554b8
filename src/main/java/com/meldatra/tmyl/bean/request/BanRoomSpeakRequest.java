package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

/**
 * Write-only request body for a speaking ban in a room: roomId, target, banMinutes and a cancel
 * flag. It has no getters, so only serialization reads its fields, and an unset banMinutes stays
 * 0.
 */
public class BanRoomSpeakRequest implements Serializable {
    private int banMinutes;
    private String roomId;
    private String target;
    private boolean cancel;

    public void setBanMinutes(int banMinutes) {
        this.banMinutes = banMinutes;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
