/*
 * Loads two things separately, the interactive reward and last week's reward, and the view has a
 * loading, a result and an error call for each. The Presenter interface declares no methods.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.InteractiveRewardVO;
import com.meldatra.tmyl.bean.vo.RewardLastWeekVO;

/**
 * Contract for the reward screen.
 */
public interface RewardContract {
    interface Presenter {
    }

    interface View extends BaseView {
        void showInteractiveRewardLoading();

        void showReward(InteractiveRewardVO interactiveRewardVO);

        void showRewardLastWeekLoading();

        void showRewardLastWeek(RewardLastWeekVO rewardLastWeekVO);

        void showInteractiveRewardError(String msg);

        void showRewardLastWeekError(String msg);
    }
}
