/*
 * Holds a room id and a target user id with getters and setters. There is no constructor with
 * arguments, so both start as null.
 */
package com.meldatra.tmyl.bean.request;

public class DateInviteRequest {
    private String roomId;
    private String targetUid;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }
}
