/*
 * Sends text content to a room by id; both fields are set by setters and never read back.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class SendRoomMsgRequest implements Serializable {
    private String content;
    private String roomId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
