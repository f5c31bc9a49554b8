/*
 * One duration-subsidy task: accumulated live and lianMai minutes with running totals, room type,
 * reward, status and tips. New instances start with both totals at 0 and status PROCESSING.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.DurationSubsidyStatus;
import com.meldatra.tmyl.bean.emums.RoomMode;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok adds getters and setters for the fields but skips accessors written by hand, so the
 * explicit getters below are used. The boolean firstWeek gets isFirstWeek().
 */
@Getter
@Setter
public class DurationSubsidyTask {
    /**
     * 任务id
     */
    private String id;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 累积时间（分钟）
     */
    private Integer liveTimeAccumulated;


    private Integer totalLiveTimeAccumulated = 0;

    private Integer lianMaiCumulativeTime;

    private Integer totalLianMaiCumulativeTime = 0;

    /**
     * 前端展示类型
     */
    private RoomMode roomType;

    /**
     * 奖励金额
     */
    private Integer rewardAmount;

    /**
     * 状态
     */
    private DurationSubsidyStatus status = DurationSubsidyStatus.PROCESSING;
    /**
     * This suppresses the tips setter, so tips stays null unless filled reflectively.
     */
    @Setter(AccessLevel.NONE)
    private String tips;
    /**
     * 是否是第一周
     */
    private boolean firstWeek;

    public Integer getLiveTimeAccumulated() {
        return liveTimeAccumulated;
    }

    public Integer getTotalLiveTimeAccumulated() {
        return totalLiveTimeAccumulated;
    }

    public Integer getLianMaiCumulativeTime() {
        return lianMaiCumulativeTime;
    }

    public Integer getTotalLianMaiCumulativeTime() {
        return totalLianMaiCumulativeTime;
    }

    public RoomMode getRoomType() {
        return roomType;
    }

    public Integer getRewardAmount() {
        return rewardAmount;
    }

    public DurationSubsidyStatus getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }
}
