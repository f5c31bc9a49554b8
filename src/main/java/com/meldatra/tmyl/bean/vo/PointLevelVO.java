/*
 * Mutable row that pairs an int level with a point range and a return rate. Both of these are kept
 * as display strings, not numbers, so no parsing or arithmetic happens here.
 */
package com.meldatra.tmyl.bean.vo;

public class PointLevelVO {
    private int level;

    private String pointRange;

    private String returnRate;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPointRange() {
        return pointRange;
    }

    public void setPointRange(String pointRange) {
        this.pointRange = pointRange;
    }

    public String getReturnRate() {
        return returnRate;
    }

    public void setReturnRate(String returnRate) {
        this.returnRate = returnRate;
    }
}
