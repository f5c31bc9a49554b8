/*
 * Read-only host task status: the current level, deadline text, task list, completion flag and
 * rule explanation.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.HostLevel;

import java.util.ArrayList;
import java.util.List;

public class HostTaskResponse {

    private HostLevel currentLevel;

    private String deadline;

    /**
     * Set to an empty list at construction, so callers can iterate the tasks even when none were
     * assigned.
     */
    private List<AnchorDoTask> tasks = new ArrayList<>();

    private boolean completed;

    private String ruleExplain;

    public HostLevel getCurrentLevel() {
        return currentLevel;
    }

    public String getDeadline() {
        return deadline;
    }

    public List<AnchorDoTask> getTasks() {
        return tasks;
    }

    public boolean isCompleted() {
        return completed;
    }

    public String getRuleExplain() {
        return ruleExplain;
    }
}
