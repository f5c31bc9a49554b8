/*
 * Returns a room id and a RoomMode; both are read-only here and stay null until filled from
 * outside.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomMode;

public class BreakSingleResponse {

    private String roomId;
    private RoomMode mode;

    public String getRoomId() {
        return roomId;
    }

    public RoomMode getMode() {
        return mode;
    }

}
