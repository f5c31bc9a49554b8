package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomMode;

import java.util.List;

public class LiveEndInfoResponse {

    private RoomMode mode;

    private String roomId;

    private DateUser owner;

    private String liveTime;

    private String ownerIncomeAmount;

    private Integer viewPerson;

    private List<DateUser> recommendList;


    /**
     * A wrapper Integer unboxed to int here, so a missing viewPerson throws NullPointerException.
     */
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
     * Throws NullPointerException when viewPerson was never set, because the Integer is unboxed.
     */
    public int getViewPerson() {
        return viewPerson;
    }

    public List<DateUser> getRecommendList() {
        return recommendList;
    }
}
