/*
 * Task grades for keeping or raising a level, with labels read through getValue.
 */
package com.meldatra.tmyl.bean.emums;

public enum TaskGradeType {

    PROTECT("保级任务"),
    PROMOTION("晋级任务");


    String value;

    TaskGradeType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
