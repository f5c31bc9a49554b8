/*
 * Pairs a room user's info with card display settings, family info, mute time and a blocked flag.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.message.extension.MyFamilyInfo;

public class RoomUserInfoResponse {

    private UserInfo userInfo;
    // 用户个人信息配置
    private RoomUserInfoConfig infoConfig;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public RoomUserInfoConfig getInfoConfig() {
        // When no config is set, this returns a new default config on each call. It never returns
        // null, but changes made to that fallback are not kept.
        return infoConfig == null ? new RoomUserInfoConfig() : infoConfig;
    }

    private MyFamilyInfo familyInfo;
    private String muteTime;
    private boolean blocked;

    public MyFamilyInfo getFamilyInfo() {
        return familyInfo;
    }

    public String getMuteTime() {
        return muteTime;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
}
