/*
 * Wraps one room id given to the constructor, with no accessor.
 */
package com.meldatra.tmyl.bean.request;

public class OwnerWelcomeRequest {

    private String roomId;

    public OwnerWelcomeRequest(String roomId) {
        this.roomId = roomId;
    }
}
