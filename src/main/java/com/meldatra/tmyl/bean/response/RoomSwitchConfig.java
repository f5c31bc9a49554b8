/*
 * Seven boolean flags, each read through its own getter, that state whether certain room buttons
 * and tasks are hidden.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

/**
 * 进入房间需要
 */
public class RoomSwitchConfig implements Serializable {

    /**
     * Every flag is a primitive boolean, so a flag that is never assigned reads false, meaning
     * that element is not hidden.
     */
    private boolean hideChatBtn;
    private boolean hideRewardBtn;
    private boolean hideToolBtn;
    private boolean hideGiftBtn;
    private boolean hideRedEnvelopesBtn;
    private boolean hideDurationSubsidyTask;//房间通话时长补贴任务
    private boolean hideBoonIncomeTask;// 房间受惠收入任务

    public boolean isHideChatBtn() {
        return hideChatBtn;
    }

    public boolean isHideRewardBtn() {
        return hideRewardBtn;
    }

    public boolean isHideToolBtn() {
        return hideToolBtn;
    }

    public boolean isHideGiftBtn() {
        return hideGiftBtn;
    }

    public boolean isHideRedEnvelopesBtn() {
        return hideRedEnvelopesBtn;
    }

    public boolean isHideDurationSubsidyTask() {
        return hideDurationSubsidyTask;
    }

    public boolean isHideBoonIncomeTask() {
        return hideBoonIncomeTask;
    }
}
