/*
 * Describes a mic-duration task with a preset name, a description, long current and total progress
 * values, and a unit label, all read through getters only.
 */
package com.meldatra.tmyl.bean.response;

public class HostLevelMicTask {

    private String taskName = "你在女嘉宾位连麦时长任务";
    private String desc;
    /**
     * current and total carry no unit themselves, so the unit string is what gives them meaning.
     */
    private long current;
    private long total;
    private String unit;

    public String getTaskName() {
        return taskName;
    }

    public String getDesc() {
        return desc;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }
}
