/*
 * Names the two user roles, each with a Chinese description returned by getDesc.
 */
package com.meldatra.tmyl.bean.emums;

public enum Role {
    NORMAL( "普通用户"),
    ANCHOR( "主播");


    String desc;

    Role(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
