/*
 * Loads a page of violation records through ViolationModel for the ViolationContract view.
 * loadViolationList stamps the caller's DedicationRequest with the refresh flag, sends it, and
 * binds the result to the view lifecycle. The view gets showViolationEmpty on subscription. It
 * then gets either showViolations with the response and the same refresh flag, or
 * showViolationError with the message.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.response.ViolationResponse;
import com.meldatra.tmyl.contract.ViolationContract;
import com.meldatra.tmyl.data.ViolationModel;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import io.reactivex.disposables.Disposable;

public class TeamCriminalRecordsPresenter extends BasePresenter<ViolationContract.View2, ViolationModel> implements ViolationContract.Model {

    @Override
    protected BaseModel createModel() {
        return new ViolationModel();
    }

    @Override
    public void loadViolationList(DedicationRequest request, boolean refreshState) {
        // getView() must also be an LifecycleProvider for lifecycle binding, or the cast throws
        // ClassCastException.
        request.setRefresh(refreshState);
        // The request object is mutated before it is sent, so a caller that reuses one
        // DedicationRequest keeps the refresh flag set here.
        model.getViolationList(request)
                .compose(MainScheduler.applyBindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<ViolationResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The empty state is shown when the request starts, before any records or
                        // errors come back.
                        getView().showViolationEmpty();
                    }

                    @Override
                    public void onNext(ViolationResponse violationResponse) {
                        showViolations(violationResponse);
                    }


                    @Override
                    public void onError(ApiException ex) {
                        getView().showViolationError(ex.getErrorMessage());
                    }

                    void showViolations(ViolationResponse response) {
                        // The same refreshState that went into the request is handed back with the
                        // response, so the view handles the data according to the flag it asked
                        // for.
                        getView().showViolations(response, refreshState);
                    }
                });
    }
}
