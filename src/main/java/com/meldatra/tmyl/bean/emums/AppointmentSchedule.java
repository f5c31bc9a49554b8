/*
 * Names the states of an appointment (in progress, expired and completed), with labels returned by
 * getValue.
 */
package com.meldatra.tmyl.bean.emums;

public enum AppointmentSchedule {
    IN_PROGRESS("进行中"),
    EXPIRED("已过期"),
    COMPLETED("已完成");

    String value;

    AppointmentSchedule(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
