/*
 * Fills the nearby screen with two independent requests to NearbyModel: a recommendation banner
 * and a page of nearby users. The banner goes to onBannerLoaded, and any banner failure is
 * dropped. The user list reports the start, the loaded page with its refresh flag, or the failure
 * message. Unlike the other list presenters here, the caller owns and passes in the request, so
 * whatever filters it carries are set by the caller.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.HomeWithNearRequest;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithNearResponse;
import com.meldatra.tmyl.contract.NearbyContract;
import com.meldatra.tmyl.data.NearbyModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the nearby users and their banner.
 */
public class NearbyPresenter extends BasePresenter<NearbyContract.IView, NearbyModel> {
    @Override
    protected BaseModel createModel() {
        return new NearbyModel();
    }

    public void loadBanner() {
        model.getRecommendBanner()
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<BannerResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BannerResponse data) {
                        getView().onBannerLoaded(data);
                    }

                    // A banner failure is silent: the view keeps what it had, and the user list is
                    // not affected.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    public void loadNearby(HomeWithNearRequest request, boolean refresh) {
        // The caller's request object is changed in place; its refresh flag is set before sending
        // and stays set afterwards.
        request.setRefresh(refresh);
        model.getNearbyUsers(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<ListHomeWithNearResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onLoadStart();
                    }

                    @Override
                    public void onNext(ListHomeWithNearResponse data) {
                        getView().onNearbyLoaded(data, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onLoadFailed(e.getErrorMessage());
                    }
                });
    }
}
