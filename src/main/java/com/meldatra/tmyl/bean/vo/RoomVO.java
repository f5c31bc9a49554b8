/*
 * Read-only room summary holding id, creation time, viewer count, anchor, title, type and mode. No
 * setters exist, so nothing in the class changes these values after construction.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomType;
import com.meldatra.tmyl.bean.response.RoomUser;

public class RoomVO {
    private String roomId;

    /**
     * Primitive long, so it reads 0 rather than null when never set.
     */
    private long createTime;

    /**
     * 观看人数
     */
    private int memCount;

    /**
     * 主播
     */
    private RoomUser anchor;

    private String title;

    private RoomType type;

    private RoomMode mode;

    public String getRoomId() {
        return roomId;
    }

    public long getCreateTime() {
        return createTime;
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

    public RoomType getType() {
        return type;
    }

    public RoomMode getMode() {
        return mode;
    }
}
