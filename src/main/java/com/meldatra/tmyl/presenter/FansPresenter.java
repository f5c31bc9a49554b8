/*
 * Pages through the current user's fans with one request object that the presenter keeps for its
 * whole life. Each call sets only the refresh flag, asks the follow model, and reports loading,
 * the loaded page with that flag, or the error message to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.contract.FansContract;
import com.meldatra.tmyl.data.FollowModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the user's fans list.
 */
public class FansPresenter extends BasePresenter<FansContract.View2, FollowModel> {
    /**
     * This one request is reused by every call instead of a new one per page, so whatever it holds
     * between calls is shared by all loads from this presenter.
     */
    private final PagerRequest pagerRequest = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new FollowModel();
    }

    public void loadFans(boolean refresh) {
        // The flag is set on the shared request before the call, so the request carries the flag
        // of the latest load.
        pagerRequest.setRefresh(refresh);
        model.getMyFans(pagerRequest)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<MyFansResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showFansLoading();
                    }

                    @Override
                    public void onNext(MyFansResponse data) {
                        // The view gets the same refresh value, so it can decide whether to
                        // replace the list or add to it.
                        getView().onFansLoaded(data, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onFansLoadFailed(e.getErrorMessage());
                    }
                });
    }
}
