/*
 * Fetches the single live task data once per call through LiveTaskModel and shows an empty state
 * when the request starts, then either the task data or the server's error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.vo.SingleLiveTaskVO;
import com.meldatra.tmyl.contract.SingleLiveTaskContract;
import com.meldatra.tmyl.data.LiveTaskModel;

import io.reactivex.disposables.Disposable;

public class SingleLiveTaskPresenter extends BasePresenter<SingleLiveTaskContract.View2, LiveTaskModel> implements
        SingleLiveTaskContract.Model {

    @Override protected BaseModel createModel() {
        return new LiveTaskModel();
    }

    /**
     * Each call subscribes a new request through ioMain without a loading state. The empty state
     * is shown first, before the response or error arrives.
     */
    public void loadSingleLiveTask() {
        model.singleLiveTask()
                .compose(MainScheduler.ioMain((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<SingleLiveTaskVO>() {
                    @Override public void onError(ApiException apiException) {
                        getView().showLiveTaskError(apiException.getErrorMessage());
                    }

                    @Override public void onSubscribe(Disposable disposableObserver) {
                        getView().showLiveTaskEmpty();
                    }

                    @Override public void onNext(SingleLiveTaskVO response) {
                        getView().showLiveTask(response);
                    }
                });
    }
}
