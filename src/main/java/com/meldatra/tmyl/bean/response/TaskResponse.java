/*
 * Newbie and daily task lists, both read-only and null when not supplied.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class TaskResponse {

    private List<TaskInfo> newBieTask;// 新手任务
    private List<TaskInfo> dayTask;// 日常任务

    public List<TaskInfo> getNewBieTask() {
        return newBieTask;
    }

    public List<TaskInfo> getDayTask() {
        return dayTask;
    }
}
