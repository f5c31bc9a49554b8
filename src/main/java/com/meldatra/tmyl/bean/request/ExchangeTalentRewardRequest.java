/*
 * Carries the id of the reward to exchange, set once by the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * Description 兑换天赋奖励
 */
public class ExchangeTalentRewardRequest {
    private String rewardId;

    public ExchangeTalentRewardRequest(String rewardId) {
        this.rewardId = rewardId;
    }
}
