/*
 * Holds a room id and the new notice text, both set once by the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * Description 编辑房间公告
 */
public class EditRoomNoticeRequest {
    private String roomId;
    private String content;

    public EditRoomNoticeRequest(String roomId, String content) {
        this.roomId = roomId;
        this.content = content;
    }
}
