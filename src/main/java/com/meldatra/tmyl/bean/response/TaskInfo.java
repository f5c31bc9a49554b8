/*
 * Holds one task's display texts, progress counts and reward state, all read-only and defaulting
 * to null, 0 or false.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class TaskInfo implements Serializable {
    private String icon;
    private String reward;
    /**
     * finished and enableReceiveAward are separate flags, and nothing in this class ties either
     * one to the other or to completeNum and totalNum.
     */
    private boolean finished;
    /**
     * No check here keeps completeNum within 0 to totalNum; both are returned exactly as stored.
     */
    private int completeNum;
    private String progressUnit;
    private String title;
    private int totalNum;
    private boolean enableReceiveAward;
    private String desc;
    /**
     * getProgress returns this same list reference, not a copy, and it is null when never set.
     */
    private List<Integer> progress;
    private String taskId;

    public String getIcon() {
        return icon;
    }

    public String getReward() {
        return reward;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public String getProgressUnit() {
        return progressUnit;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public boolean isEnableReceiveAward() {
        return enableReceiveAward;
    }

    public String getDesc() {
        return desc;
    }

    public List<Integer> getProgress() {
        return progress;
    }

    public String getTaskId() {
        return taskId;
    }
}
