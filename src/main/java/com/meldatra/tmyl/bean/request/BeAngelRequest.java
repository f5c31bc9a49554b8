/*
 * Adds a write-only user id to the fields inherited from RoomRequest.
 */
package com.meldatra.tmyl.bean.request;

public class BeAngelRequest extends RoomRequest {

    private String uid;
    public void setUid(String uid) {
        this.uid = uid;
    }
}
