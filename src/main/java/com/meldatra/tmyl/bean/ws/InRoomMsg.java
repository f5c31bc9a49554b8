/*
 * Room-presence message sent over the websocket while the user is in a room; it carries the room
 * id, mode and window state as JSON tagged "ws:InRoomMsg".
 */
package com.meldatra.tmyl.bean.ws;

import com.meldatra.tmyl.bean.emums.RoomMode;

public class InRoomMsg extends BaseSocketMsg {

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomMode(RoomMode roomMode) {
        this.roomMode = roomMode;
    }

    public void setMinWindow(Boolean minWindow) {
        this.minWindow = minWindow;
    }

    private String roomId;
    private RoomMode roomMode;
    /**
     * Boxed so it can be left null; WebSocketManager sets it to true when the room window is not
     * full.
     */
    private Boolean minWindow;

    @Override
    public String getType() {
        return "ws:InRoomMsg";
    }
}
