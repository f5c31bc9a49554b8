/*
 * Carries only a room id, which is set in the constructor.
 */
package com.meldatra.tmyl.bean.request;

public class PartyTaskRequest {

    private String roomId;

    public PartyTaskRequest(String roomId) {
        this.roomId = roomId;
    }
}
