/*
 * Four lucky-draw kinds, two eggs and two turntables, each with its Chinese display name.
 */
package com.meldatra.tmyl.bean.emums;

public enum LuckyDrawType {
    PINK_EGG("粉蛋"), GOLDEN_EGG("金蛋"),
    SWEET_TURNTABLE("甜蜜转盘"),
    GOLDEN_TURNTABLE("黄金转盘");
    private String value;

    LuckyDrawType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
