/*
 * Holds a room id and a wid with getters and setters. There is no constructor with arguments, so
 * both start as null.
 */
package com.meldatra.tmyl.bean.request;

public class FulfillWishRequest {
    private String roomId;
    private String wid;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
