/*
 * Names a room and a user id, both fixed by the constructor.
 */
package com.meldatra.tmyl.bean.request;

public class ChangeGenderRequest {
    private String roomId;
    private String uid;

    public ChangeGenderRequest(String roomId, String uid) {
        this.roomId = roomId;
        this.uid = uid;
    }
}
