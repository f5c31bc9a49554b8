/*
 * Prop kinds, each carrying its description string in desc.
 */
package com.meldatra.tmyl.bean.emums;

public enum PropType {

    DIALOG_FRAME("对话气泡框"),
    AVATAR_FRAME("头像框"),
    MOUNT("座驾");

    private final String desc;

    PropType(String desc) {
        this.desc = desc;
    }
}
