/*
 * A single live task's title, rule text and sub-tasks; the sub-task list has no default and may be
 * null.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class SingleLiveTask {

    private String title;  //标题
    private String desc; // 规则描述
    private List<SingleLiveChildTask> tasks; // 子任务

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public List<SingleLiveChildTask> getTasks() {
        return tasks;
    }
}
