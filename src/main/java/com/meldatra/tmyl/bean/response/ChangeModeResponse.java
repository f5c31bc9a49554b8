/*
 * Carries a single room id, exposed only through a getter.
 */
package com.meldatra.tmyl.bean.response;

public class ChangeModeResponse {
    private String roomId;

    public String getRoomId() {
        return roomId;
    }
}
