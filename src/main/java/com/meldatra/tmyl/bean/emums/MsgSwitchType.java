/*
 * On/off switches for the reminder and stealth modes of two messaging features, each holding a
 * Chinese label.
 */
package com.meldatra.tmyl.bean.emums;

public enum MsgSwitchType {
    FOLLOW_REMIND("关注雷达_提醒功能"),
    FOLLOW_STEALTH("关注雷达_隐身功能呢"),
    CONNECTION_REMIND("连接助手_提醒功能"),
    CONNECTION_STEALTH("连接助手_隐身功能"),
    ;

    MsgSwitchType(String value) {
        this.value = value;
    }

    private String value;
}
