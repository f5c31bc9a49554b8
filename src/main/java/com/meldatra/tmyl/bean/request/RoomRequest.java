/*
 * Carries one room id, given either to the constructor or later through setRoomId.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class RoomRequest implements Serializable {
    private String roomId;

    public RoomRequest(String roomId) {
        this.roomId = roomId;
    }

    public RoomRequest() {
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
