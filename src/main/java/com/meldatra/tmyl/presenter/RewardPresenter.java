/*
 * Loads two reward summaries, the interactive reward and last week's reward, as independent
 * requests. Each reports loading, result and error through its own view callbacks. Unlike the
 * other presenters here, both bind to the view with MainScheduler.applyLifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.vo.InteractiveRewardVO;
import com.meldatra.tmyl.bean.vo.RewardLastWeekVO;
import com.meldatra.tmyl.contract.RewardContract;
import com.meldatra.tmyl.data.RewardModel;

public class RewardPresenter extends BasePresenter<RewardContract.View, RewardModel> implements RewardContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new RewardModel();
    }

    public void loadInteractiveReward() {
        // The view is cast to LifecycleProvider, so a view that does not implement it throws
        // ClassCastException here.
        model.interactiveReward().compose(MainScheduler.applyLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver() {

            @Override
            public void onNext(Object rewardVO) {
                // The emitted value is cast to InteractiveRewardVO, so the model must emit that
                // type.
                handleReward((InteractiveRewardVO) rewardVO);
            }

            @Override
            public void onError(ApiException exception) {
                getView().showInteractiveRewardError(exception.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getView().showInteractiveRewardLoading();
            }

            // Both observers declare a handleReward method without conflict, because each belongs
            // to its own anonymous class with a different parameter type.
            public void handleReward(InteractiveRewardVO rewardVO) {
                getView().showReward(rewardVO);
            }
        });
    }

    public void loadRewardLastWeek() {
        model.rewardLastWeek().compose(MainScheduler.applyLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver() {

            @Override
            public void onNext(Object rewardLastWeekVO) {
                // The emitted value is cast to RewardLastWeekVO, so any other type throws here.
                handleReward((RewardLastWeekVO) rewardLastWeekVO);
            }

            @Override
            public void onError(ApiException exception) {
                getView().showRewardLastWeekError(exception.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getView().showRewardLastWeekLoading();
            }

            public void handleReward(RewardLastWeekVO rewardLastWeekVO) {
                getView().showRewardLastWeek(rewardLastWeekVO);
            }
        });
    }
}
