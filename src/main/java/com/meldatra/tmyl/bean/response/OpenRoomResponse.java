/*
 * Describes a room: its id, member count, anchor RoomUser, title, creation time, RoomType and
 * RoomMode, all without setters.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomType;

import java.util.Date;

public class OpenRoomResponse {

    private String roomId;

    private int memCount;

    private RoomUser anchor;

    private String title;

    private Date createTime;

    private RoomType type;

    private RoomMode mode;


    public String getRoomId() {
        return roomId;
    }

    public int getMemCount() {
        return memCount;
    }

    public RoomUser getAnchor() {
        return anchor;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored Date itself. Date is mutable, so changing the returned value changes this
     * object.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public RoomType getType() {
        return type;
    }

    public RoomMode getMode() {
        return mode;
    }
}
