/*
 * Loads one ranking page into the view and follows a ranked user on request; both calls go through
 * the AnchorRankingModel made by createModel and report back to the view from their observers. A
 * load writes the refresh flag into the request, shows loading on subscribe, and hands the
 * response and the same flag to the view. A follow begins with the view's followStart for the
 * pressed button and ends with that button hidden, or with an error for that button.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.RankingRequest;
import com.meldatra.tmyl.bean.response.RankingResponse;
import com.meldatra.tmyl.bean.response.RankingUser;
import com.meldatra.tmyl.contract.AnchorRankingContract;
import com.meldatra.tmyl.data.AnchorRankingModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of one anchor ranking tab: the ranking list and following the top users.
 */
public class AnchorRankingPresenter extends BasePresenter<AnchorRankingContract.AnchorRankingView, AnchorRankingModel> {
    @Override
    protected BaseModel createModel() {
        // The base class keeps this instance as model, and both request methods read it from that
        // field.
        return new AnchorRankingModel();
    }

    public void loadRankingList(boolean refresh, RankingRequest request) {
        // The flag is written into the caller's own request object, so that object keeps the last
        // refresh value after the call.
        request.setRefresh(refresh);
        model.getRanking(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<RankingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onLoading();
                    }

                    @Override
                    public void onNext(RankingResponse data) {
                        // refresh is passed on unchanged so the view can tell whether the data
                        // replaces the list or extends it.
                        getView().showRankingList(data, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onError(e.getErrorMessage());
                    }
                });
    }

    /**
     * Follows one of the top users shown above the list; their follow button is hidden once the
     * follow succeeds. An empty slot (null user) does nothing.
     */
    public void followUser(View view, RankingUser user) {
        if (user == null || user.getUser() == null) {
            return;
        }
        // Only the inner user's id is sent; the outer RankingUser is kept so it can be flagged as
        // followed afterwards.
        model.follow(user.getUser().getId())
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().followStart(view);
                    }

                    @Override
                    public void onNext(Boolean followed) {
                        // The Boolean payload is not read: any successful response marks the entry
                        // followed, makes the button clickable again and hides it.
                        user.setFollow(true);
                        view.setClickable(true);
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The view gets the button back together with the message, so it can
                        // restore that one button.
                        getView().onFollowError(view, e.getErrorMessage());
                    }
                });
    }
}
