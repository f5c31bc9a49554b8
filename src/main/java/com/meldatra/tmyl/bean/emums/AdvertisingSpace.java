/*
 * Names the ad positions (room list, mailbox list and recharge popup), each with a private label.
 */
package com.meldatra.tmyl.bean.emums;

public enum AdvertisingSpace {
    ROOM_LIST("房间列表"),
    MAILBOX_LIST("信箱列表"),
    RECHARGE_POPUP("充值弹窗");
    private String desc;

    AdvertisingSpace(String desc) {
        this.desc = desc;
    }
}
