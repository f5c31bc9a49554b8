/*
 * Loads the home screen's data: the top section, the paged home list, the hundred-responses list,
 * the daily-award state, the new-year info and the one-key greeting. Each of these is a single
 * network call whose start, result and error are forwarded to HomeView. Every call is bound to the
 * view's lifecycle through bindToLifecycle. The home list request is held in a field and reused
 * across loads, with only its refresh flag changed, so any other state it carries persists between
 * calls. The top section is fetched only on refresh, and may attach a floating one-key-match view
 * to the main activity.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.app.AppManager;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.HomeTopGameType;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.OneKeyGreetRequest;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.NewYearInfoResponse;
import com.meldatra.tmyl.bean.vo.HomeTopGameVO;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.comm.OneKeyMatch;
import com.meldatra.tmyl.contract.HomeContract;
import com.meldatra.tmyl.data.HomeModel;
import com.meldatra.tmyl.hybrid.ActivityRouter;

import io.reactivex.disposables.Disposable;

public class HomePresenter extends BasePresenter<HomeContract.HomeView, HomeModel> implements HomeContract.Model {

    /**
     * This request is reused for every loadHome call, and only setRefresh is changed here, so
     * whatever else it holds carries over from one load to the next.
     */
    private HomeListRequest homeListRequest = new HomeListRequest();

    @Override
    protected BaseModel createModel() {
        return new HomeModel();
    }

    /**
     * On refresh, the top section and the list are fetched as two separate requests with no
     * ordering between them. A failure of the top request is ignored and does not affect the list.
     */
    public void loadHome(boolean refresh) {
        if (refresh) {
            this.model.getHomeTop()
                    .compose(MainScheduler.bindToLifecycle((LifecycleProvider) this.getView()))
                    .subscribe(new ApiObserver() {
                        @Override
                        public void onNext(Object o) {
                            onHomeTop((HomeTopResponse)o);
                        }
                        public void onHomeTop(HomeTopResponse response) {
                            // Attach the one-key-match entry when the top games contain it
                            if (response != null && response.getTopGames() != null) {
                                for (HomeTopGameVO gameVO : response.getTopGames()) {
                                    if (gameVO.getType() == HomeTopGameType.ONE_KEY_MATCH) {
                                        // The floating view goes onto the main activity that
                                        // AppManager finds, not onto the view this presenter
                                        // serves.
                                        OneKeyMatch.attachFloatingView(AppManager.getInstance().findActivity(ActivityRouter.getMainActivityClass()));
                                        return;
                                    }
                                }
                            }
                        }

                        // The top request's error and subscribe callbacks do nothing, so only the
                        // list request drives the loading and error UI.
                        public void onError(ApiException e) {
                        }

                        public void onSubscribe(Disposable d) {
                        }
                    });
        }
        // The flag is set just before the list request is built, so the call sees this load's
        // value.
        this.homeListRequest.setRefresh(refresh);
        this.model.getHomeList(this.homeListRequest)
                .compose(MainScheduler.bindToLifecycle((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver() {

                    @Override
                    public void onNext(Object o) {
                        onHomeList((HomeListResponse)o);
                    }

                    public void onHomeList(HomeListResponse response) {
                        // The refresh flag captured from the loadHome argument is handed to the
                        // view together with the result.
                        HomePresenter.this.getView().showHomeList(response, refresh);
                    }

                    public void onError(ApiException e) {
                        HomePresenter.this.getView().showHomeError(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        HomePresenter.this.getView().showHomeLoading();
                    }
                });
    }

    /**
     * Unlike loadHome, the caller owns this request and its paging state. Here refresh is only
     * passed on to the view, both for the loading state and for the result.
     */
    public void loadHundredResponses(HundredResponsesRequest request, boolean refresh) {
        this.model.getHundred(request)
                .compose(MainScheduler.bindToLifecycle((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver() {

                    @Override
                    public void onNext(Object o) {
                        onHundred((HundredResponseVO)o);
                    }

                    public void onHundred(HundredResponseVO response) {
                        HomePresenter.this.getView().showHundred(response, refresh);
                    }

                    public void onError(ApiException e) {
                        HomePresenter.this.getView().showHundredError(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        HomePresenter.this.getView().showHundredLoading(refresh);
                    }
                });
    }

    /**
     * Shows the daily-award icon while the new-year activity is enabled.
     */
    public void checkActivityEnable() {
        this.model.isActivityEnable()
                .compose(MainScheduler.bindToLifecycle((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean enabled) {
                        // Boolean.TRUE.equals maps a null result to hidden, so only an explicit
                        // true shows the icon.
                        getView().setDailyAwardVisible(Boolean.TRUE.equals(enabled));
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed check hides the icon instead of reporting an error.
                        getView().setDailyAwardVisible(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    public void getNewYearInfo() {
        this.model.getNewYearInfo()
                .compose(MainScheduler.bindToLifecycle((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver<NewYearInfoResponse>() {
                    @Override
                    public void onNext(NewYearInfoResponse info) {
                        getView().showDailyAward(info);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Unlike the success path, a failure goes to the progress error display.
                        getView().showProgressError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }
                });
    }

    public void oneKeyGreet(OneKeyGreetRequest request) {
        this.model.oneKeyGreet(request)
                .compose(MainScheduler.bindToLifecycle((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // The returned Boolean is not inspected, so any result counts as success.
                        getView().showOneKeyGreetSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }
                });
    }
}
