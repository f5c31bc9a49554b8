/*
 * Declares a view for the ordered play list: a load start, an error message, or the
 * PlayListResponse with a refresh flag.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PlayListResponse;

/**
 * Contract for the music ordered screen.
 */
public interface MusicOrderedContract {
    interface IView extends BaseView {
        void onLoadStart();

        void onLoadError(String message);

        void onPlayListLoaded(PlayListResponse response, boolean isRefresh);
    }
}
