/*
 * Fetches the single live condition data once per call through LiveConditionModel and sends the
 * view an empty state when the request starts, then either the data or the server's error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.SingleLiveConditionVO;
import com.meldatra.tmyl.contract.SingleLiveConditionContract;
import com.meldatra.tmyl.data.LiveConditionModel;

import io.reactivex.disposables.Disposable;

public class SingleLiveConditionPresenter extends
        BasePresenter<SingleLiveConditionContract.View2, LiveConditionModel> implements
        SingleLiveConditionContract.Model {

    @Override
    protected BaseModel createModel() {
        return new LiveConditionModel();
    }

    /**
     * Uses the plain ioMain transformer, so no loading state is requested. Repeated calls each
     * send a new request.
     */
    public void loadSingleLiveCondition() {
        model.singleLiveCondition()
                .compose(MainScheduler.ioMain((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<SingleLiveConditionVO>() {
                    @Override public void onError(ApiException apiException) {
                        getView().showLiveConditionError(apiException.getErrorMessage());
                    }

                    // Runs at subscribe time, so showLiveConditionEmpty always comes before the
                    // data or the error.
                    @Override public void onSubscribe(Disposable disposableObserver) {
                        getView().showLiveConditionEmpty();
                    }

                    @Override public void onNext(SingleLiveConditionVO response) {
                        getView().showLiveCondition(response);
                    }
                });
    }
}
