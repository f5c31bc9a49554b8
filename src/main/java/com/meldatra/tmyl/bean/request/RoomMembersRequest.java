/*
 * Paged request for the members of one room; the room id is set after construction.
 */
package com.meldatra.tmyl.bean.request;

public class RoomMembersRequest extends PagerRequest {

    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }


}
