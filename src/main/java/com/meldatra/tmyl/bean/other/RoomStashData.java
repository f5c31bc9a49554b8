/*
 * Remembers basic facts about the last room entered. initRoomStashData copies the room id, mode
 * and owner from a RoomInfoResponse and records whether the current role is OWNER.
 * refreshTransedRoomId copies a room id from the stash that RoomManager holds. getOwner never
 * returns null.
 */
package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomRole;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;

public class RoomStashData {

    private String lastRoomId;
    private RoomMode roomMode;
    private boolean isOwner;

    private String transedRoomId;
    private int transedSceneNo;
    private MicUser host;


    /**
     * 记录房间基本信息
     */
    public void initRoomStashData(RoomInfoResponse roomResponse) {
        lastRoomId = roomResponse.getId();
        roomMode = roomResponse.getMode();
        host = roomResponse.getOwner();
        // True only when the role equals RoomRole.OWNER; any other role, or null, gives false.
        isOwner = roomResponse.getRole() == RoomRole.OWNER;
    }

    public String getLastRoomId() {
        return lastRoomId;
    }

    public RoomMode getRoomMode() {
        return roomMode;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public String getTransedRoomId() {
        return transedRoomId;
    }

    public void refreshTransedRoomId() {
        // Reads the last room id from the stash returned by RoomManager, not from this instance's
        // own lastRoomId field. The two are the same value only when this object is that stash.
        this.transedRoomId = RoomManager.getInstance().getStashData().getLastRoomId();
    }

    public int getTransedSceneNo() {
        return transedSceneNo;
    }

    public MicUser getOwner() {
        // When no host was recorded, a new empty MicUser is returned on each call and is not
        // stored, so callers can use its getters without a null check.
        return host == null ? new MicUser() : host;
    }

}
