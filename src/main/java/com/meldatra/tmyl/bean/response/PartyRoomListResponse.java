/*
 * Extends PageResponse for PartyRoom items and adds one owner tips string.
 */
package com.meldatra.tmyl.bean.response;

public class PartyRoomListResponse extends PageResponse<PartyRoom> {
    private String ownerTips;

    public String getOwnerTips() {
        return ownerTips;
    }
}
