/*
 * Carries only a room id, which is set once in the constructor.
 */
package com.meldatra.tmyl.bean.request;

public class ClearScreenRequest {

    private String roomId;

    public ClearScreenRequest(String roomId) {
        this.roomId = roomId;
    }
}
