/*
 * Holds the draw type, a LuckyDrawFrequency and the room id, each with a getter and setter; all
 * three start null until set.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.LuckyDrawFrequency;
import com.meldatra.tmyl.bean.emums.LuckyDrawType;

/**
 * 送出随机礼物请求体
 */
public class RandomLuckyDrawGiftRequest {

    private LuckyDrawType type;

    private LuckyDrawFrequency frequency;

    /**
     * Unlike the RoomRequest subclasses, this class keeps the room id as its own settable field.
     */
    private String roomId;

    public LuckyDrawType getType() {
        return type;
    }

    public void setType(LuckyDrawType type) {
        this.type = type;
    }

    public LuckyDrawFrequency getFrequency() {
        return frequency;
    }

    public void setFrequency(LuckyDrawFrequency frequency) {
        this.frequency = frequency;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
