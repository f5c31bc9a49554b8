/*
 * Both the room id and the target RoomMode are fixed at construction, and the class has no
 * accessors.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RoomMode;

/**
 * 切换房间模式请求
 */
public class ChangeModeRequest {

    private String roomId;
    private RoomMode targetMode;

    public ChangeModeRequest(String roomId, RoomMode targetMode) {
        this.roomId = roomId;
        this.targetMode = targetMode;
    }
}
