/*
 * Room id plus a millisecond timestamp taken when the object is constructed.
 */
package com.meldatra.tmyl.bean.request;

public class OnlineKeepRequest {

    private String roomId;

    private long timestamp = System.currentTimeMillis();

    public OnlineKeepRequest(String roomId) {
        this.roomId = roomId;
    }
}
