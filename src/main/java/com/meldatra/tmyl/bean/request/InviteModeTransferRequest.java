/*
 * Write-only room id and RoomMode set by setters; HandleModeTransferRequest extends it with an
 * accept flag.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RoomMode;

/**
 * 邀请模式切换
 */
public class InviteModeTransferRequest {
    private String roomId;

    private RoomMode mode;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setMode(RoomMode mode) {
        this.mode = mode;
    }
}
