/*
 * Loads the daily check-in details and performs a check-in, each through CheckInModel with a
 * loading-state transformer. The two calls are independent and neither starts the other, so
 * showing fresh details after a check-in takes a separate loadSignInData call.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.contract.SignInContract;
import com.meldatra.tmyl.data.CheckInModel;

import io.reactivex.disposables.Disposable;

public class SignInPresenter extends BasePresenter<SignInContract.View2, CheckInModel> implements
        SignInContract.Model {
    @Override
    protected BaseModel createModel() {
        return new CheckInModel();
    }

    /**
     * hideCheckInLoading is called in onSubscribe, before any response. The details or the error
     * message follow.
     */
    public void loadSignInData() {
        model.getSignInData()
                .compose(MainScheduler.ioMainLoading((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<DailyCheckInDetailResponse>() {
                    @Override public void onError(ApiException apiException) {
                        getView().showDetailError(apiException.getErrorMessage());
                    }

                    @Override public void onSubscribe(Disposable disposableObserver) {
                        getView().hideCheckInLoading();
                    }

                    @Override public void onNext(DailyCheckInDetailResponse response) {
                        getView().showDailyCheckInDetail(response);
                    }
                });
    }

    /**
     * Each call sends its own check-in request. The result goes to showCheckIn and the error
     * message to showCheckInError.
     */
    public void clickCheckIn() {
        model.checkInClick()
                .compose(MainScheduler.ioMainLoading((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<CheckInResponse>() {
                    @Override public void onError(ApiException apiException) {
                        getView().showCheckInError(apiException.getErrorMessage());
                    }

                    @Override public void onSubscribe(Disposable disposableObserver) {
                        // Called as the check-in starts, before its result.
                        getView().showCheckInEmpty();
                    }

                    @Override public void onNext(CheckInResponse response) {
                        getView().showCheckIn(response);
                    }
                });
    }
}
