/*
 * Holds an int inviteHandle value alongside the room id and the uid, each set by its own setter
 * and none read back.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class HandleGuestInviteRequest implements Serializable {
    private int inviteHandle;
    private String roomId;
    private String uid;

    public void setInviteHandle(int inviteHandle) {
        this.inviteHandle = inviteHandle;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
