/*
 * Switches for a room user card. Chat, gift and gender-change buttons are hidden by default;
 * profile hiding, user id display and auction record hiding default to false. All fields are
 * read-only here.
 */
package com.meldatra.tmyl.bean.response;

public class RoomUserInfoConfig {

    // 是否隐藏聊天按钮
    // 默认隐藏聊天按钮
    private boolean hideChat = true;
    // 是否隐藏送礼
    private boolean hideGift = true;
    // 是否隐藏换性别
    private boolean hideChangeGender = true;

    public boolean isHideChat() {
        return hideChat;
    }

    public boolean isHideGift() {
        return hideGift;
    }

    public boolean isHideChangeGender() {
        return hideChangeGender;
    }

    private boolean hideProfile;
    private boolean showUserId;
    private boolean hideAuctionRecord;

    public boolean isHideProfile() {
        return hideProfile;
    }

    public boolean isShowUserId() {
        return showUserId;
    }

    public boolean isHideAuctionRecord() {
        return hideAuctionRecord;
    }
}
