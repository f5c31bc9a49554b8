package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.vo.AD;
import com.meldatra.tmyl.bean.vo.HomeTopGameVO;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.vo.RecommendListResponse;

import java.util.List;

/**
 * Contract for the home screen, which has ads, top games, a hundred list and recommendations with
 * their own errors.
 */
public interface HomeContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showAds(List<AD> result);

        void showTopGames(List<HomeTopGameVO> topGames);

        /**
         * loadMore marks data that extends the list rather than replacing it.
         */
        void showHundredList(HundredResponseVO hundredResponse, boolean loadMore);

        void showRecommendList(RecommendListResponse recommendResp, boolean loadMore);

        void showHomeEmpty();

        void showHomeLoading();

        /**
         * Turns the refresh indicator on or off.
         */
        void setRefreshing(boolean visible);

        void showHomeError(String msg);

        void showAdError(String msg);

        void showTopGameError(String msg);

        /**
         * Enables or disables the banner and passes the current position.
         */
        void updateBannerState(boolean enable, int position);
    }

    interface Presenter extends BasePresenter {
    }
}
