/*
 * Team page sections, each pairing a value with the zero-based index of its tab; in both constants
 * the value is the tab index plus one.
 */
package com.meldatra.tmyl.bean.emums;

public enum TeamSubType {
    INCOME_DETAIL(1, 0),// Tab: 团队收益
    TEAM_MEMBER(2, 1);// Tab: 团队成员


    private int value;
    private int tabValue;

    TeamSubType(int value, int tabValue) {
        this.value = value;
        this.tabValue = tabValue;
    }

    public int getValue() {
        return value;
    }

    public int getTabValue() {
        return tabValue;
    }
}
