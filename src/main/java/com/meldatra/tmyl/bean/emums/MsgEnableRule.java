/*
 * Reasons messaging is allowed or blocked, such as insufficient coin points or lacking membership,
 * each with a Chinese label.
 */
package com.meldatra.tmyl.bean.emums;

public enum MsgEnableRule {

    NORMAL("正常聊天"),
    COIN_POINT("钻石积分不足"),
    OTHERS("其他情况"),
    NOT_VIP("不是会员"),
    ;

    String value;

    MsgEnableRule(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
