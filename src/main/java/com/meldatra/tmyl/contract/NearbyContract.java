/*
 * Declares the nearby view: a banner result that has no start or error callback of its own, and a
 * nearby user list with start, failure and loaded callbacks plus a refresh flag.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithNearResponse;

/**
 * Contract for the nearby screen.
 */
public interface NearbyContract {
    interface IView extends BaseView {
        void onBannerLoaded(BannerResponse bannerResponse);

        void onLoadStart();

        void onLoadFailed(String str);

        void onNearbyLoaded(ListHomeWithNearResponse listHomeWithNearResponse, boolean refresh);
    }
}
