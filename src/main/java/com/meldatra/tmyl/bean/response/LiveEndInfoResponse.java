/*
 * Carries the summary of a finished live room: its mode, id, owner, live-time text, owner income
 * text, viewer count and a recommended user list. Only mode has a setter; the other fields have no
 * setter in this class.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomMode;

import java.util.List;

public class LiveEndInfoResponse {

    private RoomMode mode;

    private String roomId;

    private DateUser owner;

    private String liveTime;

    private String ownerIncomeAmount;

    /**
     * Boxed so that a missing count stays null instead of becoming 0; getViewPerson turns that
     * null into 0.
     */
    private Integer viewPerson;

    private List<DateUser> recommendList;


    public RoomMode getMode() {
        return mode;
    }

    public void setMode(RoomMode mode) {
        this.mode = mode;
    }

    public String getRoomId() {
        return roomId;
    }

    public DateUser getOwner() {
        return owner;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getOwnerIncomeAmount() {
        return ownerIncomeAmount;
    }

    /**
     * Returns 0 when viewPerson was never set, rather than unboxing a null Integer.
     */
    public int getViewPerson() {
        return viewPerson == null ? 0 : viewPerson;
    }

    public List<DateUser> getRecommendList() {
        return recommendList;
    }
}
