/*
 * Pairs a room id with an expression id; both are fixed at construction and have no setters.
 */
package com.meldatra.tmyl.bean.request;

public class SendExpressionMsgRequest {

    private String roomId;
    private int expressionId;

    public SendExpressionMsgRequest(String roomId, int expressionId){
        this.roomId = roomId;
        this.expressionId = expressionId;
    }

}
