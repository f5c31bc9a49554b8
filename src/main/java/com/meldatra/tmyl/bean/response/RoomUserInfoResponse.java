package com.meldatra.tmyl.bean.response;

public class RoomUserInfoResponse {

    private UserInfo userInfo;
    // 用户个人信息配置
    private RoomUserInfoConfig infoConfig;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public RoomUserInfoConfig getInfoConfig() {
        // A missing config yields a fresh all-hidden default, never null. A new object is built on
        // each call.
        return infoConfig == null ? new RoomUserInfoConfig() : infoConfig;
    }
}
