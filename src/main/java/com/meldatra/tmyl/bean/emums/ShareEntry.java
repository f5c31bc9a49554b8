/*
 * Places a share can start from, each with a Chinese label returned by getEntry.
 */
package com.meldatra.tmyl.bean.emums;

public enum ShareEntry {
    INVITE_FRIEND("邀请好友"),
    MY_TEAM("我的团队");

    private String entry;

    ShareEntry(String entry) {
        this.entry = entry;
    }

    public String getEntry() {
        return entry;
    }
}
