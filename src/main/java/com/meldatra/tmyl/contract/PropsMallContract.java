/*
 * Declares how the props mall screen gets its results: an error message, or one page of props that
 * is flagged as a refresh or not.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PropVO;

/**
 * Contract for the props mall screen.
 */
public interface PropsMallContract {
    interface View extends BaseView {
        void showError(String message);

        void showPropList(boolean isRefresh, PageResponse<PropVO> prodPage);
    }
}
