/*
 * Fetches the user's own red packages through RedEnvelopeModel and passes the response or the
 * error message to the view. Nothing is shown when the request starts, and no state is kept
 * between calls.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.RedPackageRequest;
import com.meldatra.tmyl.bean.response.RedPackageResponse;
import com.meldatra.tmyl.contract.RedEnvelopeContract;
import com.meldatra.tmyl.data.RedEnvelopeModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the user's own red packages.
 */
public class RedEnvelopePresenter extends BasePresenter<RedEnvelopeContract.IView, RedEnvelopeModel> {
    @Override
    protected BaseModel createModel() {
        return new RedEnvelopeModel();
    }

    public void loadRedPackages() {
        // A fresh request with no fields set is sent on every call, so repeated calls send
        // identical requests and carry no paging.
        model.getMyRedPackage(new RedPackageRequest())
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<RedPackageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RedPackageResponse data) {
                        getView().showRedEnvelopes(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
