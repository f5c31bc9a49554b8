/*
 * Fetches one verification progress value through VerifyProgressModel and hands it to the view. It
 * shows a loading state when the request is subscribed and the error message on failure.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.contract.VerifyProgressContract;
import com.meldatra.tmyl.data.VerifyProgressModel;

/**
 * Loads the verification progress and shows it. The view passed to the lifecycle binding must be a
 * com.trello.rxlifecycle2.LifecycleProvider, or the cast throws.
 */
public class VerifyProgressPresenter extends BasePresenter<VerifyProgressContract.View, VerifyProgressModel> implements VerifyProgressContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new VerifyProgressModel();
    }

    public void loadVerifyProgress() {
        model.verifyProgress().compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver() {
            @Override
            public void onNext(Object response) {
                // The emitted value is cast to Integer, so the model's Observable must emit an
                // Integer, or onNext throws ClassCastException.
                onProgressLoaded((Integer) response);
            }

            @Override
            public void onError(ApiException exception) {
                getView().showError(exception.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getView().showLoading();
            }

            public void onProgressLoaded(Integer progress) {
                // The value reaches the view unchanged, with no range check or conversion.
                getView().showProgress(progress);
            }
        });
    }
}
