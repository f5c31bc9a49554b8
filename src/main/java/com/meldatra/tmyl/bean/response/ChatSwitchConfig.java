/*
 * Switches that tell a chat screen which send controls to hide and whether quick replies show.
 * Nothing in the class assigns them, so unless they are populated reflectively each reads false:
 * all controls shown, quick replies off.
 */
package com.meldatra.tmyl.bean.response;

public class ChatSwitchConfig {
    // 隐藏整个发布气泡
    private boolean hideBottomSendBox;

    // 隐藏发送图片的按钮
    private boolean hideSendPicMsg;
    // 隐藏发送语音的按钮
    private boolean hideSendVoiceMsg;
    // 隐藏发礼物按钮
    private boolean hideSendGift;
    // 隐藏电话聊天按钮
    private boolean hideCall;
    // 是否展示更多快捷回复按钮
    private boolean showQuickReply;

    public boolean isHideBottomSendBox() {
        return hideBottomSendBox;
    }

    public boolean isHideSendPicMsg() {
        return hideSendPicMsg;
    }

    public boolean isHideSendVoiceMsg() {
        return hideSendVoiceMsg;
    }

    public boolean isHideSendGift() {
        return hideSendGift;
    }

    public boolean isHideCall() {
        return hideCall;
    }

    public boolean isShowQuickReply() {
        return showQuickReply;
    }

}
