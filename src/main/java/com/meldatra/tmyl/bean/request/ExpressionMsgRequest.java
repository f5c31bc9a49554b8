/*
 * Carries only a room id, which is set once in the constructor.
 */
package com.meldatra.tmyl.bean.request;

public class ExpressionMsgRequest {
    private String roomId;

    public ExpressionMsgRequest(String roomId) {
        this.roomId = roomId;
    }
}
