/*
 * Task description text plus its list of SingleLiveTask tiers, both exposed read-only.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.response.SingleLiveTask;

import java.util.List;

public class SingleLiveTaskVO {
    /**
     * 任务说明
     */
    private String desc;

    /**
     * 档位信息
     */
    private List<SingleLiveTask> tasks;

    public List<SingleLiveTask> getTasks() {
        return tasks;
    }

    public String getDesc() {
        return desc;
    }
}
