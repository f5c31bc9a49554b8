/*
 * Pages through the users the current user follows and can cancel one follow, both through the
 * follow model with the stream bound to the view's lifecycle. The list uses one request object
 * kept for the presenter's life, and only its refresh flag changes per call. Cancelling reports by
 * the row's position, so the view can remove that row without reloading.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.contract.FollowContract;
import com.meldatra.tmyl.data.FollowModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the users the current user follows: the list, and cancelling a follow.
 */
public class FollowPresenter extends BasePresenter<FollowContract.View2, FollowModel> {
    /**
     * One request shared by all loadFollows calls. cancelFollow does not use it.
     */
    private final PagerRequest pagerRequest = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new FollowModel();
    }

    /**
     * refresh is written to the shared request and also handed to onFollowLoaded, so the view and
     * the request agree on the kind of load.
     */
    public void loadFollows(boolean refresh) {
        pagerRequest.setRefresh(refresh);
        model.getMyFollow(pagerRequest)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<MyFollowResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showFollowLoading();
                    }

                    @Override
                    public void onNext(MyFollowResponse data) {
                        getView().onFollowLoaded(data, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onFollowLoadFailed(e.getErrorMessage());
                    }
                });
    }

    /**
     * Only userId goes to the server. position is captured for the success callback.
     */
    public void cancelFollow(String userId, int position) {
        model.cancelFollow(userId)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A wait dialog is shown here instead of the list's loading state, because
                        // the list itself stays on screen while the cancel runs.
                        getView().showWaitDialog();
                    }

                    @Override
                    public void onNext(Boolean data) {
                        // The Boolean result is not checked. Any value that arrives counts as
                        // success and the row at position is reported as cancelled.
                        getView().onCancelSucceeded(position);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onCancelFailed(e.getErrorMessage());
                    }
                });
    }
}
