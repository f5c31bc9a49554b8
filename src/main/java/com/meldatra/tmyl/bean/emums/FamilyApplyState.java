package com.meldatra.tmyl.bean.emums;

/**
 * The state of a family join application; each constant carries a display label, which getValue
 * returns.
 */
public enum FamilyApplyState {
    APPLY("审核中"), PASS("已加入"), REFUSE("已拒绝");

    private String value;

    FamilyApplyState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
