/*
 * Holds a list of interests, a list of host level task entries and a description string, read
 * through getters only. All three start null.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.HostLevelVO;

import java.util.List;

public class HostLevelTaskResponse {
    private List<InterestsData> interestsData;

    private List<HostLevelVO> taskData;

    private String desc;

    public List<InterestsData> getInterestsData() {
        return interestsData;
    }

    public List<HostLevelVO> getTaskData() {
        return taskData;
    }

    public String getDesc() {
        return desc;
    }
}
