/*
 * Describes a live-income task with a preset task name, a description, float current and total
 * progress values, and a unit label.
 */
package com.meldatra.tmyl.bean.response;

/**
 * 直播收益任务
 */
public class HostLevelLiveTask {
    private String taskName = "直播收益任务";
    private String desc;
    /**
     * Uses float progress, unlike the long counters in HostLevelMicTask, so fractional amounts
     * fit.
     */
    private float current;
    private float total;
    private String unit;

    public String getTaskName() {
        return taskName;
    }

    public String getDesc() {
        return desc;
    }

    public float getCurrent() {
        return current;
    }

    public float getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }
}
