/*
 * Declares the recommended songs view with the same start, error and loaded callbacks as the
 * ordered list, fed a PlayListResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PlayListResponse;

/**
 * Contract for the music recommend screen.
 */
public interface MusicRecommendContract {
    interface IView extends BaseView {
        void onLoadStart();

        void onLoadError(String message);

        void onRecommendListLoaded(PlayListResponse response, boolean isRefresh);
    }
}
