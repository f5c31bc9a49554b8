/*
 * Paged request scoped to a room whose id is null until setRoomId is called.
 */
package com.meldatra.tmyl.bean.request;

public class RoomBlackListRequest extends PagerRequest {

    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
