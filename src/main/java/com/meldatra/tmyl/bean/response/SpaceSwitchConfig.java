/*
 * Switches for a user's space page: hide flags for follow, chat, calls, the more menu and the
 * guard rank, toggles for accost and greet, user id display and gift wall hiding. Every switch
 * defaults to false except hideGiftWall, which starts as null.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class SpaceSwitchConfig implements Serializable {

    // 隐藏关注按钮
    private boolean hideFollow;
    // 隐藏聊天按钮
    private boolean hideChat;
    // 隐藏语音聊天
    private boolean hideVoiceCall;
    // 隐藏视频聊天
    private boolean hideVideoCall;
    /**
     * Separate from hideVoiceCall and hideVideoCall; nothing in this class derives any one of them
     * from the others.
     */
    private boolean hideCall;// 隐藏语音视频
    // 隐藏更多（举报拉黑）按钮
    private boolean hideMore;
    // 隐藏守护榜按钮
    private boolean hideGuardRank;
    // 开启搭话按钮
    private boolean enableAccost = false;
    // 搭讪配置
    private boolean enableGreet;

    public boolean isHideCall() {
        return hideCall;
    }

    public void setHideCall(boolean hideCall) {
        this.hideCall = hideCall;
    }

    public boolean isEnableAccost() {
        return enableAccost;
    }

    public boolean isEnableGreet() {
        return enableGreet;
    }

    public void setEnableGreet(boolean enableGreet) {
        this.enableGreet = enableGreet;
    }

    public boolean isHideFollow() {
        return hideFollow;
    }

    public boolean isHideChat() {
        return hideChat;
    }

    public boolean isHideVoiceCall() {
        return hideVoiceCall;
    }

    public boolean isHideVideoCall() {
        return hideVideoCall;
    }

    public boolean isHideMore() {
        return hideMore;
    }

    public boolean isHideGuardRank() {
        return hideGuardRank;
    }

    private boolean showUserId;
    /**
     * A boxed Boolean, so it can be null when unset, and unboxing it into a boolean then throws
     * NullPointerException; callers must treat null apart from false.
     */
    private Boolean hideGiftWall;

    public boolean isShowUserId() {
        return showUserId;
    }

    public Boolean getHideGiftWall() {
        return hideGiftWall;
    }
}
