/*
 * Room entry for a mixed room list. getItemType marks it as a room row, and it carries the room's
 * cover, owner, state, mode and display extras. getRoomCover and getRoomName are second names for
 * coverUrl and coverTitle, so each pair of getters returns the same value.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.RoomBackgroundStyle;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomState;

public class RoomCoverVO extends RoomIncludeAdVO{
    private String id;

    private RoomMode mode;

    private String coverUrl;

    private String coverTitle;

    private String coverNickname;

    private CoverUser owner;

    private RoomState state;

    /**
     * Boxed Integer, so it stays null unless assigned, and unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer privateDatePrice;

    public String getId() {
        return id;
    }

    public RoomMode getMode() {
        return mode;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCoverTitle() {
        return coverTitle;
    }

    public String getCoverNickname() {
        return coverNickname;
    }

    public CoverUser getOwner() {
        return owner;
    }

    public RoomState getState() {
        return state;
    }

    public Integer getPrivateDatePrice() {
        return privateDatePrice;
    }


    /**
     * Returns TYPE_ROOM (0), the code a multi-item adapter reads to pick the room layout for this
     * row.
     */
    @Override
    public int getItemType() {
        return RoomIncludeAdVO.TYPE_ROOM;
    }

    private boolean better;
    private int countMember;
    private String txkUrl;
    private boolean hasRedEnvelopes;
    private RoomBackgroundStyle backStyle;

    public boolean isBetter() {
        return better;
    }

    public int getCountMember() {
        return countMember;
    }

    public String getTxkUrl() {
        return txkUrl;
    }

    public String getRoomCover() {
        return coverUrl;
    }

    public boolean isHasRedEnvelopes() {
        return hasRedEnvelopes;
    }

    public String getRoomName() {
        return coverTitle;
    }

    public RoomBackgroundStyle getBackStyle() {
        return backStyle;
    }
}
