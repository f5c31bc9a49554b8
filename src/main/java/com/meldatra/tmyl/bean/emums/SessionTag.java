/*
 * Session tags; the single constant FRIEND maps to the description that getDesc returns.
 */
package com.meldatra.tmyl.bean.emums;

public enum SessionTag {
    FRIEND("密友");

    private String desc;
    SessionTag(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
