/*
 * Declares the song search view, which shows a page of PlayItemVO with a refresh flag or a load
 * error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PlayItemVO;

/**
 * Contract for the song search screen.
 */
public interface MusicContract {
    interface View2 extends BaseView {
        void showPageData(PageResponse<PlayItemVO> pageResponse, boolean refresh);

        void showLoadError(String str);
    }
}
