package com.meldatra.tmyl.message.content;

/**
 * A gift sent in a group: the gift, the receiver's name, and the sender's profile as JSON in extra.
 */
public class GroupGiftMsg {

    /**
     * This is not a MessageContent. No setter or constructor sets these fields, so they stay null
     * unless filled reflectively, as Gson does.
     */
    private String giftId;
    private String giftName;
    private String giftImgUrl;
    private String receiverNickname;
    private String extra;

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public String getReceiverNickname() {
        return receiverNickname;
    }

    public String getExtra() {
        return extra;
    }
}
