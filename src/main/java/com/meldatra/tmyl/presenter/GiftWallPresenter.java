/*
 * Loads one user's gift wall through the gift wall model. The caller's request has its refresh
 * flag set and is sent, and the result or the error message goes to the view. No loading state is
 * shown.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.GiftWallRequest;
import com.meldatra.tmyl.bean.response.GiftWallResponse;
import com.meldatra.tmyl.contract.GiftWallContract;
import com.meldatra.tmyl.data.GiftWallModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of a user's gift wall.
 */
public class GiftWallPresenter extends BasePresenter<GiftWallContract.View, GiftWallModel> {
    @Override
    protected BaseModel createModel() {
        return new GiftWallModel();
    }

    public void loadGiftWall(GiftWallRequest request, boolean refresh) {
        // The flag is written into the caller's own request object, so the caller sees the change
        // after this returns.
        request.setRefresh(refresh);
        model.getGiftWall(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<GiftWallResponse>() {
                    // Nothing is shown at the start, so the view has no loading callback for this
                    // load.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GiftWallResponse data) {
                        getView().showGiftWall(data, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
