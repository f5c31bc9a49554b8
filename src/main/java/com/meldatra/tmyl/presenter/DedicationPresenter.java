/*
 * Loads two lists about one disciple, a dedication list and a violation list, for the same
 * DiscipleDetailsTabView. Each list has its own loading, error and display callbacks, so the two
 * requests can run side by side without sharing one loading state. In both cases the refresh flag
 * is written into the caller's request, and the same flag is passed back to the view with the
 * response.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.response.DedicationResponse;
import com.meldatra.tmyl.bean.response.ViolationResponse;
import com.meldatra.tmyl.contract.DiscipleDetailsTabContract;
import com.meldatra.tmyl.data.DedicationModel;

import io.reactivex.disposables.Disposable;

public class DedicationPresenter extends BasePresenter<DiscipleDetailsTabContract.DiscipleDetailsTabView,
        DedicationModel> implements DiscipleDetailsTabContract.DiscipleDetailsTabPresenter {
    @Override
    protected BaseModel createModel() {
        return new DedicationModel();
    }

    /**
     * Writes refresh into the request the caller passed, which changes that object for any later
     * call that reuses it. Results go to showDedication, and failures go to showError.
     */
    @Override
    public void loadDedicationList(DedicationRequest request, boolean refresh) {
        request.setRefresh(refresh);
        model.getDedicationList(request)
                .compose(MainScheduler.<DedicationResponse>defaultTransformer((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<DedicationResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(DedicationResponse o) {
                        onDedicationLoaded(o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }

                    public void onDedicationLoaded(DedicationResponse response) {
                        getView().showDedication(response, refresh);
                    }
                });
    }

    /**
     * Works like loadDedicationList and takes the same request type, but calls getViolationList.
     * Its progress and errors go to the violation-specific callbacks, so an error here does not
     * show up in the dedication list's error display.
     */
    @Override
    public void loadViolationList(DedicationRequest request, boolean refresh) {
        request.setRefresh(refresh);
        model.getViolationList(request)
                .compose(MainScheduler.<ViolationResponse>defaultTransformer((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<ViolationResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The violation list has its own loading callback, so the view can show
                        // progress for this list alone.
                        getView().showViolationLoading();
                    }

                    @Override
                    public void onNext(ViolationResponse o) {
                        onViolationLoaded(o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showViolationError(e.getErrorMessage());
                    }

                    public void onViolationLoaded(ViolationResponse response) {
                        getView().showViolations(response, refresh);
                    }
                });
    }
}
