/*
 * Makes two argument-free calls on the inherited api service, each Observable returned unchanged;
 * the interactive and last-week rewards are fetched independently.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.vo.InteractiveRewardVO;
import com.meldatra.tmyl.bean.vo.RewardLastWeekVO;

import io.reactivex.Observable;

/**
 * Interactive reward and last week's reward.
 */
public class RewardModel extends ApiModel {
    public Observable<BaseResponse<InteractiveRewardVO>> interactiveReward() {
        return api.interactiveReward();
    }

    public Observable<BaseResponse<RewardLastWeekVO>> rewardLastWeek() {
        return api.rewardLastWeek();
    }
}
