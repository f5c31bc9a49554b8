/*
 * Contract for the home tab. The Presenter declares Observable requests for the top section, the
 * home list and the hundred list, plus a greeting call. View2 takes ads, top games, the two lists,
 * and loading, refresh and error states. HomeView is a separate view type whose list callbacks
 * default to doing nothing, so an implementer overrides only the greet, award and progress methods
 * it needs.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.NewYearInfoResponse;
import com.meldatra.tmyl.bean.vo.AD;
import com.meldatra.tmyl.bean.vo.HomeTopGameVO;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.vo.RecommendListResponse;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showAds(List<AD> result);

        void showTopGames(List<HomeTopGameVO> topGames);

        void showHundredList(HundredResponseVO hundredResponse, boolean loadMore);

        void showRecommendList(RecommendListResponse recommendResp, boolean loadMore);

        void showHomeEmpty();

        void showHomeLoading();

        void setRefreshing(boolean visible);

        void showHomeError(String msg);

        void showAdError(String msg);

        void showTopGameError(String msg);

        void updateBannerState(boolean enable, int position);
    }

    interface Presenter extends BaseModel {
        Observable<BaseResponse<HomeTopResponse>> getHomeTop();

        Observable<BaseResponse<HomeListResponse>> getHomeList(HomeListRequest request);

        Observable<BaseResponse<HundredResponseVO>> getHundred(HundredResponsesRequest request);

        /**
         * Returns only a Boolean result, so the caller learns whether the call succeeded but gets
         * no other data.
         */
        Observable<BaseResponse<Boolean>> getAccostFemale(AccostRequest accostRequest);
    }

    /**
     * The home fragment's view: greet, daily award and progress callbacks. The list callbacks of
     * HomePresenter.loadHome have no-op defaults, as the fragment shows no list itself.
     */
    interface HomeView extends BaseView {
        void showLoading();

        void showError(String error);

        void showOneKeyGreetSuccess();

        /**
         * Takes a boxed Boolean, so null can be passed here, unlike the primitive boolean
         * parameters elsewhere in the contract; an implementation that unboxes it would then throw
         * a NullPointerException.
         */
        void setDailyAwardVisible(Boolean visible);

        void showProgress();

        void showProgressError(String error);

        void showDailyAward(NewYearInfoResponse info);

        /**
         * Empty body: a view that ignores list results needs no override, and any list result sent
         * to it is dropped.
         */
        default void showHomeList(HomeListResponse response, boolean refresh) {
        }

        default void showHomeError(String msg) {
        }

        default void showHomeLoading() {
        }

        default void showHundred(HundredResponseVO response, boolean refresh) {
        }

        default void showHundredError(String msg) {
        }

        /**
         * Like the other defaults, does nothing unless the implementing view overrides it.
         */
        default void showHundredLoading(boolean refresh) {
        }
    }
}
