/*
 * Describes a live session requirement: a title, two descriptions, an int current measured against
 * an int total, and a unit.
 */
package com.meldatra.tmyl.bean.response;

/**
 * 直播场次要求
 */
public class HostLiveRecruitDuration {
    private String title;
    private String desc;
    private String currentDesc;
    /**
     * No ratio is computed here. For example, current 3 and total 10 are passed through as two
     * separate numbers.
     */
    private int current;
    private int total;
    private String unit;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCurrentDesc() {
        return currentDesc;
    }

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }
}
