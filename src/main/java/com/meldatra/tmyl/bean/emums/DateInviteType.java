/*
 * Tells automatic date invitations from manual ones; getDesc returns the label.
 */
package com.meldatra.tmyl.bean.emums;

public enum DateInviteType {
    AUTO("自动邀请"),
    MANUAL("手动邀请");

    String desc;

    DateInviteType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
