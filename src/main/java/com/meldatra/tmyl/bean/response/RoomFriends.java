/*
 * Summary of a room: its id, host user, avatar, nickname, RoomState, RoomMode, cover title, a
 * price that may be absent, a tag string and a background style. Every value is exposed through a
 * getter only.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomBackgroundStyle;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomState;

public class RoomFriends {

    /**
     * Defaults to PINK_1, so getBackStyle() returns that style whenever the field is not
     * overwritten.
     */
    private RoomBackgroundStyle backStyle = RoomBackgroundStyle.PINK_1;

    public RoomBackgroundStyle getBackStyle() {
        return backStyle;
    }

    private String id;
    private String hostUserId;
    private String avatar;
    private String nickName;
    private RoomState state;
    private RoomMode mode;
    private String coverTitle;
    /**
     * A boxed Integer, so it can be null; unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer privateDatePrice;
    /**
     * 专属标签
     */
    private String descType;

    public String getDescType() {
        return descType;
    }

    public String getId() {
        return id;
    }

    public String getHostUserId() {
        return hostUserId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public RoomState getState() {
        return state;
    }

    public RoomMode getMode() {
        return mode;
    }

    public String getCoverTitle() {
        return coverTitle;
    }

    public Integer getPrivateDatePrice() {
        return privateDatePrice;
    }
}
