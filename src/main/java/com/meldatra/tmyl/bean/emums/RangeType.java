/*
 * Each ranking type holds a desc and a compliance word; only compliance has a getter.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * 排行榜类型
 */
public enum RangeType {
    INCOME("魅力榜","魅力"),
    EXPEND("豪气榜","荣耀"),
    ROOM("房间总榜","所有");

    String desc;
    String compliance;

    public String getCompliance() {
        return compliance;
    }

    RangeType(String desc, String compliance) {
        this.desc = desc;
        this.compliance = compliance;
    }
}
