/*
 * Drives the recommended-users screen through RecommendModel: the list, greeting (accosting) a
 * user, the hundred-responses data, the TV-wall news feed, and two ways to hide recommendations.
 * Each public method makes one model call, bound to the view with MainScheduler.bindToLifecycle,
 * and maps onSubscribe, onNext and onError onto view methods. Only the list load keeps state, in
 * one PagerRequest reused across calls; the other methods take their inputs per call. The list and
 * greeting calls report progress at subscription time; the others stay silent until a result or
 * error arrives, and the hiding calls report only errors.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.vo.RecommendListResponse;
import com.meldatra.tmyl.contract.RecommendContract;
import com.meldatra.tmyl.data.RecommendModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the recommended users: the list, greeting a user, the hundred-responses block,
 * TV-wall news, and hiding a recommendation.
 */
public class RecommendPresenter extends BasePresenter<RecommendContract.View, RecommendModel> {
    /**
     * Reused by every list load, so whatever the request holds besides refresh carries over from
     * one load to the next.
     */
    private final PagerRequest pagerRequest = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new RecommendModel();
    }

    /**
     * The refresh flag is written into the shared request and also passed, as captured for this
     * call, to showRecommendList.
     */
    public void loadRecommendList(boolean refresh) {
        pagerRequest.setRefresh(refresh);
        model.getRecommendList(pagerRequest)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<RecommendListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(RecommendListResponse data) {
                        getView().showRecommendList(data, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showListError(e.getErrorMessage());
                    }
                });
    }

    /**
     * position is not sent to the server; it is returned with the result so the view can match it
     * to the greeted row.
     */
    public void accost(AccostRequest request, int position) {
        model.getAccostFemale(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showWaiting();
                    }

                    @Override
                    public void onNext(Boolean data) {
                        // Boolean.TRUE.equals treats a null body as false, so only an explicit
                        // true counts as a successful greeting.
                        getView().onAccostResult(Boolean.TRUE.equals(data), position);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showAccostError(e.getErrorMessage());
                    }
                });
    }

    /**
     * needShow is passed through untouched to showHundredResponse; nothing is shown at
     * subscription time.
     */
    public void getHundredResponses(HundredResponsesRequest request, boolean needShow) {
        model.getHundred(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<HundredResponseVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HundredResponseVO data) {
                        getView().showHundredResponse(data, needShow);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showRequestError(e.getErrorMessage());
                    }
                });
    }

    public void loadTvWallNews() {
        model.getTvWallNews()
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<TvWallNewsRecordsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TvWallNewsRecordsResponse data) {
                        getView().showNewsFlipper(data);
                    }

                    // A failed news load is dropped: the view gets no error and keeps whatever it
                    // showed.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * Success produces no view update; only a failure reaches the view, through showRequestError.
     */
    public void reduceRecommend(String userId) {
        model.reduceRecommend(userId)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean data) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showRequestError(e.getErrorMessage());
                    }
                });
    }

    /**
     * Same flow as reduceRecommend, but through the model's reduceSimilarRecommend call.
     */
    public void reduceSimilarRecommend(String userId) {
        model.reduceSimilarRecommend(userId)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean data) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showRequestError(e.getErrorMessage());
                    }
                });
    }
}
