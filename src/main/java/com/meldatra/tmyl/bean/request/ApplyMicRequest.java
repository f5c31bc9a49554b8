/*
 * Room-scoped request with a mic position. The position is a boxed Integer, so it can be null.
 */
package com.meldatra.tmyl.bean.request;

public class ApplyMicRequest extends RoomRequest {
    private Integer micPos;

    public ApplyMicRequest(String roomId, Integer micPos) {
        super(roomId);
        this.micPos = micPos;
    }
}
