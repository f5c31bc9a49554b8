/*
 * Loads the dating list page by page through DatingModel and sends an application for one dating.
 * Loading writes the refresh flag into the caller's request and returns it with the data; applying
 * keeps the list position of the dating so the view can update that row on success. The list load
 * shows no loading state, while applying shows a waiting state.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.DatingApplyRequest;
import com.meldatra.tmyl.bean.request.DatingRequest;
import com.meldatra.tmyl.bean.response.DatingBean;
import com.meldatra.tmyl.contract.DatingContract;
import com.meldatra.tmyl.data.DatingModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter of the dating list: paged loading, and applying for a dating.
 */
public class DatingPresenter extends BasePresenter<DatingContract.DatingView, DatingModel> {
    @Override
    protected BaseModel createModel() {
        return new DatingModel();
    }

    public void loadDatingList(DatingRequest request, boolean refresh) {
        // The caller's request object is changed in place, so reusing it keeps the last flag.
        request.setRefresh(refresh);
        model.getDatingList(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<List<DatingBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<DatingBean> data) {
                        // The view gets refresh back to choose between replacing the list and
                        // appending to it.
                        getView().showDatingList(data, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onLoadError(e.getErrorMessage());
                    }
                });
    }

    /**
     * position is not sent to the backend; it only travels in the observer to onApplySuccess.
     */
    public void applyDating(DatingApplyRequest request, int position) {
        model.datingApply(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showWaiting();
                    }

                    @Override
                    public void onNext(Boolean data) {
                        // Any success payload counts; the view is told only which position to
                        // update.
                        getView().onApplySuccess(position);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onApplyError(e.getErrorMessage());
                    }
                });
    }
}
