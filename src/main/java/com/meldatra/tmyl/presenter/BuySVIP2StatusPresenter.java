/*
 * Sends one signing query for a super VIP order through SVipModel and hands the result or the
 * error message to the view; nothing is shown when the query starts, since onSubscribe is empty.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.SVipQuerySignRequest;
import com.meldatra.tmyl.bean.response.SVipQuerySignResponse;
import com.meldatra.tmyl.contract.BuySVIP2StatusContract;
import com.meldatra.tmyl.data.SVipModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter that asks for the signing state of a super VIP order.
 */
public class BuySVIP2StatusPresenter extends BasePresenter<BuySVIP2StatusContract.View, SVipModel> {
    @Override
    protected BaseModel createModel() {
        return new SVipModel();
    }

    /**
     * The caller builds the request and nothing is kept between calls, so repeated queries are
     * independent of each other.
     */
    public void querySign(SVipQuerySignRequest request) {
        model.querySign(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<SVipQuerySignResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SVipQuerySignResponse data) {
                        // The response goes to the view unread; what the signing state means is
                        // decided in the view.
                        getView().showQueryResult(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
