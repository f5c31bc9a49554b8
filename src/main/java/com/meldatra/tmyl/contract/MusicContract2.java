/*
 * Declares a view for a paged song list with start, failure and success callbacks; success carries
 * a page of PlayItemVO and a refresh flag.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PlayItemVO;

/**
 * Contract for the songs the user has sung.
 */
public interface MusicContract2 {
    interface MusicView extends BaseView {
        void onLoadStart();

        void onLoadFail(String errorMsg);

        void onLoadSuccess(PageResponse<PlayItemVO> pageResponse, boolean toRefresh);
    }
}
