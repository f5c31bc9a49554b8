/*
 * Holds a list of TaskInfo entries and the PartyTaskModel that goes with them, both exposed only
 * through getters.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.PartyTaskModel;

import java.util.List;

public class PartyTaskResponse {
    /**
     * 家族任务列表
     */
    private List<TaskInfo> partyTasks;
    /**
     * 任务模式
     */
    private PartyTaskModel taskModel;

    public List<TaskInfo> getPartyTasks() {
        return partyTasks;
    }

    public PartyTaskModel getTaskModel() {
        return taskModel;
    }
}
