/*
 * Kinds of friend-list change, each with a description in a package-visible field.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * 好友状态变化枚举
 */
public enum StateChangeType {
    ADD("新增好友"),
    REMOVE("删除好友");

    String desc;

    StateChangeType(String desc) {
        this.desc = desc;
    }

}
