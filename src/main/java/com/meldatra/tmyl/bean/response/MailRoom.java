/*
 * Describes one room by its id, RoomMode and cover image. FamilyEntranceResponse holds a list of
 * these.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomMode;

public class MailRoom {

    private String roomId;
    private RoomMode mode;
    private String roomCover;

    public String getRoomId() {
        return roomId;
    }

    public RoomMode getMode() {
        return mode;
    }

    public String getRoomCover() {
        return roomCover;
    }
}
