/*
 * Loads a list of clans and sends join requests for one of them, reporting both to a
 * ClanContract.ClanView. Each request is run through a lifecycle-bound transformer using the view,
 * and the view is told when a request starts and when it succeeds or fails.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.ClansListResponse;
import com.meldatra.tmyl.contract.ClanContract;
import com.meldatra.tmyl.data.ClanModel;

import io.reactivex.disposables.Disposable;

public class ClanListPresenter extends BasePresenter<ClanContract.ClanView, ClanModel> implements ClanContract.ClanPresenter {
    /**
     * One request object is reused for every loadClans call, so any state it carries lasts across
     * calls. This method only changes its refresh flag.
     */
    PagerRequest pagerRequest = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new ClanModel();
    }

    /**
     * Sets the refresh flag on the shared request and then fetches. Each call subscribes anew, so
     * two quick calls produce two requests that both update the view.
     */
    @Override
    public void loadClans(boolean refresh) {
        pagerRequest.setRefresh(refresh);
        model.getClans(pagerRequest)
                .compose(MainScheduler.<ClansListResponse>actionTransformer((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<ClansListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // showLoading runs on subscription, before any response arrives.
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(ClansListResponse o) {
                        onClansLoaded(o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }

                    public void onClansLoaded(ClansListResponse clansListResponse) {
                        // The response is passed on together with the refresh flag this call was
                        // made with, which the anonymous observer captured.
                        getView().showClans(clansListResponse, refresh);
                    }
                });
    }

    /**
     * The list position is captured and returned with the result, so the view can tell which item
     * the join outcome belongs to. Join progress and errors use their own view callbacks, separate
     * from those for list loading.
     */
    @Override
    public void joinClan(final int position, ClansOpsRequest request) {
        model.getJoinClan(request)
                .compose(MainScheduler.<Boolean>actionTransformer((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showJoinLoading();
                    }

                    @Override
                    public void onNext(Boolean o) {
                        onJoinClan(o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showJoinError(e.getErrorMessage());
                    }

                    public void onJoinClan(Boolean result) {
                        getView().onJoinResult(position, result);
                    }
                });
    }
}
