/*
 * Carries what is needed to show one gift being sent: the sender's id, name and avatar, the
 * receiver's name, the gift's id, name and image, a send count and how long the gift animation
 * stays on screen. The message constructor fills these from a GroupGiftMsg. The no-argument
 * constructor leaves every field at its default so callers can fill them through setters. Gift id,
 * user id, send count and stay time are read and written through the BaseGiftBean getTheX/setTheX
 * overrides rather than plain getters.
 */
package com.meldatra.tmyl.bean.gift;

import com.comm.lib.util.ParseUtils;
import com.meldatra.tmyl.message.content.GroupGiftMsg;
import com.meldatra.tmyl.message.user.UserProfile;

public class SendGiftBean extends BaseGiftBean{
    private String targetId;
    private String senderUserName;
    private String sendUserAvatar;
    private String giftName;
    /**
     * 接收人用户名
     */
    private String receiverUserName;
    private String giftImg;
    /**
     * Stored as an int even though the message supplies the gift id as a string; the constructor
     * converts it.
     */
    private int giftId;
    /**
     * 赠送者id
     */
    private int userId;
    /**
     * 礼物发送数量
     */
    private int giftSendSize = 1;
    /**
     * 礼物动画播放的时长
     */
    private long giftStayTime;



    public SendGiftBean() {
    }

    /**
     * The send count is not set here, so a bean built from a message keeps the default of 1. The
     * int giftStayTime widens to the long field.
     */
    public SendGiftBean(GroupGiftMsg attachment, String targetId, int giftStayTime) {
        this.targetId = targetId;

        // Sender data comes from the profile parsed out of the message extra. Receiver and gift
        // data come from the message's own getters.
        UserProfile imMsgExt = UserProfile.fromExtra(attachment.getExtra());

        // Both ids arrive as strings and go through ParseUtils.toInt before being stored as ints.
        this.userId = ParseUtils.toInt(imMsgExt.getId());
        this.sendUserAvatar = imMsgExt.getAvatar();
        this.senderUserName = imMsgExt.getNickname();

        this.giftId = ParseUtils.toInt(attachment.getGiftId());
        this.receiverUserName  = attachment.getReceiverNickname();
        this.giftName = attachment.getGiftName();
        this.giftImg = attachment.getGiftImgUrl();
        this.giftStayTime = giftStayTime;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getSenderUserName() {
        return senderUserName;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public String getSendUserAvatar() {
        return sendUserAvatar;
    }

    public void setSendUserAvatar(String sendUserAvatar) {
        this.sendUserAvatar = sendUserAvatar;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getReceiverUserName() {
        return receiverUserName;
    }

    public void setReceiverUserName(String receiverUserName) {
        this.receiverUserName = receiverUserName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    /**
     * The setter below replaces the id parsed in the constructor, so a later setTheGiftId wins.
     */
    @Override
    public int getTheGiftId() {
        return giftId;
    }

    @Override
    public void setTheGiftId(int id) {
        this.giftId = id;
    }

    @Override
    public int getTheUserId() {
        return this.userId;
    }

    @Override
    public void setTheUserId(int id) {
        this.userId = id;
    }

    /**
     * Returns 1 unless setTheSendGiftSize has been called, because the constructors never assign
     * this field.
     */
    @Override
    public int getTheSendGiftSize() {
        return this.giftSendSize;
    }

    @Override
    public void setTheSendGiftSize(int theSendGiftSize) {
        this.giftSendSize = theSendGiftSize;
    }

    @Override
    public long getTheGiftStay() {
        return this.giftStayTime;
    }

    @Override
    public void setTheGiftStay(long giftStayTime) {
        this.giftStayTime = giftStayTime;
    }
}
