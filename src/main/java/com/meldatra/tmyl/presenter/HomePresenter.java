package com.meldatra.tmyl.presenter;

import com.comm.lib.app.AppManager;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.rx.RxUtils;
import com.p.a.a_2;
import com.meldatra.tmyl.bean.emums.HomeTopGameType;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.vo.HomeTopGameVO;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.comm.OneKeyMatch;
import com.meldatra.tmyl.contract.HomeContract2;
import com.meldatra.tmyl.data.HomeModel2;
import com.meldatra.tmyl.hybrid.ActivityRouter;

import io.reactivex.disposables.Disposable;

public class HomePresenter extends BasePresenter<HomeContract2.View2, HomeModel2> implements HomeContract2.Model {

    private HomeListRequest homeListRequest = new HomeListRequest();

    @Override
    protected BaseModel createModel() {
        return new HomeModel2();
    }

    /**
     * Only a refresh also fetches the top section. Both requests run in parallel, and nothing
     * orders their results.
     */
    public void loadHome(boolean refresh) {
        if (refresh) {
            this.model.getHomeTop()
                    .compose(RxUtils.bindToLifecycle((a_2) this.getView()))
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
                                        // findActivity may find no main activity, and the result
                                        // goes to attachFloatingView unchecked.
                                        OneKeyMatch.attachFloatingView(AppManager.getInstance().findActivity(ActivityRouter.getMainActivityClass()));
                                        return;
                                    }
                                }
                            }
                        }

                        // Errors from the top section are ignored, so the list still shows on its
                        // own.
                        public void onError(ApiException e) {
                        }

                        public void onSubscribe(Disposable d) {
                        }
                    });
        }
        // One request object is shared across calls, so its refresh flag is overwritten each time.
        this.homeListRequest.setRefresh(refresh);
        this.model.getHomeList(this.homeListRequest)
                .compose(RxUtils.bindToLifecycle((a_2) this.getView()))
                .subscribe(new ApiObserver() {

                    @Override
                    public void onNext(Object o) {
                        onHomeList((HomeListResponse)o);
                    }

                    public void onHomeList(HomeListResponse response) {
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
     * refresh is passed to both the loading state and the result, so the view can tell a reload
     * from a next page.
     */
    public void loadHundredResponses(HundredResponsesRequest request, boolean refresh) {
        this.model.getHundred(request)
                .compose(RxUtils.bindToLifecycle((a_2) this.getView()))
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
}
