/*
 * Lists the requirements to start hosting: a title, two verification flags and a nested session
 * requirement.
 */
package com.meldatra.tmyl.bean.response;

/**
 * 开播要求
 */
public class HostLiveRecruitRequireVO {
    private String title;
    // 头像认证
    private boolean avatarAuth;

    // 实名认证
    private boolean realNameAuth;

    /**
     * Has no initializer, so callers reading its fields must handle a null nested object.
     */
    private HostLiveRecruitDuration recruitDuration;

    public String getTitle() {
        return title;
    }

    public boolean isAvatarAuth() {
        return avatarAuth;
    }

    public boolean isRealNameAuth() {
        return realNameAuth;
    }

    public HostLiveRecruitDuration getRecruitDuration() {
        return recruitDuration;
    }
}
