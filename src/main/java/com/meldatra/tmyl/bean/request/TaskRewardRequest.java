/*
 * Names one task by its id, fixed at construction, with no accessors.
 */
package com.meldatra.tmyl.bean.request;

public class TaskRewardRequest {
    private String taskId;

    public TaskRewardRequest(String taskId) {
        this.taskId = taskId;
    }
}
