package com.meldatra.tmyl.bean.emums;

/**
 * Where a message is delivered to.
 */
public enum SendType {
    SEND_LIVE,//发到当前房间公屏
    SEND_LIVE_USER,//发送到当前房间一条可以点开用户信息的弹幕。
    SEND_ONLY_USER,//只发送给目标用户不在当前房间显示
    SEND_GROUP //发送至群聊
}
