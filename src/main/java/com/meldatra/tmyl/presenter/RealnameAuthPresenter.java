/*
 * Sends a real-person check through UserSession and relays the start, the result or the error
 * message to the view. The caller builds the RealPersonRequest; the presenter adds nothing to it
 * and keeps no state.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.contract.RealnameAuthContract;
import com.meldatra.tmyl.data.UserSession;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the real-name check.
 */
public class RealnameAuthPresenter extends BasePresenter<RealnameAuthContract.RealnameAuthView, UserSession> {
    @Override
    protected BaseModel createModel() {
        return new UserSession();
    }

    /**
     * The request goes to getCheckVer as given, and the response object reaches onVerifyResult
     * unexamined, so any pass or fail decision is made by the view.
     */
    public void verifyRealPerson(RealPersonRequest request) {
        model.getCheckVer(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<RealPersonVerResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Fires when the subscription starts, ahead of any result, so the view can
                        // show its busy state.
                        getView().onVerifyStart();
                    }

                    @Override
                    public void onNext(RealPersonVerResponse data) {
                        getView().onVerifyResult(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onVerifyFail(e.getErrorMessage());
                    }
                });
    }
}
