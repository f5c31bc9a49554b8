/*
 * Extends RmUser with dating-room data: room mode, a private price, a mood line and an internal
 * room ID, all read-only here.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.other.RmUser;

import java.io.Serializable;

public class DateUser extends RmUser implements Serializable {
    private RoomMode mode;
    // 私密开播的价格
    private Integer privateDatePrice;
    // 心情宣言
    private String desc;
    // 直播间内部的ID
    private String roomId;


    public String getDesc() {
        return desc;
    }

    public String getRoomId() {
        return roomId;
    }

    public RoomMode getMode() {
        return mode;
    }

    /**
     * Boxed Integer, so it can be null, and unboxing it without a check throws
     * NullPointerException.
     */
    public Integer getPrivateDatePrice() {
        return privateDatePrice;
    }
}
