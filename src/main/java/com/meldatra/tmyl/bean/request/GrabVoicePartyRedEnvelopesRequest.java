/*
 * Names a red envelope by its id together with the room id and the room user id; every field is
 * write-only through setters.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class GrabVoicePartyRedEnvelopesRequest implements Serializable {
    private String id;
    private String roomId;
    private String roomUserId;

    public void setId(String id) {
        this.id = id;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }
}
