/*
 * Loads the list of who grabbed one red envelope, by its id, through the red envelope model. A new
 * request is built on every call, so nothing carries over between loads. The records or the error
 * message go to the view, and no loading state is shown.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.RedPackageRequest;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.contract.GrabbedRedPackageRecordContract;
import com.meldatra.tmyl.data.RedEnvelopeModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of who grabbed one red envelope.
 */
public class GrabbedRedPackageRecordPresenter extends BasePresenter<GrabbedRedPackageRecordContract.RecordView, RedEnvelopeModel> {
    @Override
    protected BaseModel createModel() {
        return new RedEnvelopeModel();
    }

    public void loadRecords(String redEnvelopeId) {
        // A fresh request wraps only the envelope id, so there is no paging or refresh flag and
        // each call fetches the whole record.
        model.getGrabRecords(new RedPackageRequest(redEnvelopeId))
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<GrabRedEnvelopesResponse>() {
                    // Nothing is shown while the records load.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GrabRedEnvelopesResponse data) {
                        getView().showRecord(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
