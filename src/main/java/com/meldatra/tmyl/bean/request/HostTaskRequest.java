/*
 * Pairs a TaskGradeType with a HostLevel, both fixed at construction and never exposed by
 * accessors.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.TaskGradeType;

public class HostTaskRequest {
    private TaskGradeType taskGradeType;
    private HostLevel hostLevel;

    public HostTaskRequest(TaskGradeType taskGradeType, HostLevel hostLevel) {
        this.taskGradeType = taskGradeType;
        this.hostLevel = hostLevel;
    }
}
