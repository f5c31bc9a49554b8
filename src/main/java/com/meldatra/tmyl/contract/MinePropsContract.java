/*
 * Declares the view for the user's props, shown as an error message or a page of PropVO with a
 * refresh flag.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PropVO;

/**
 * Contract for the mine props screen.
 */
public interface MinePropsContract {
    interface View extends BaseView {
        void showError(String message);

        void showPropList(boolean isRefresh, PageResponse<PropVO> prodPage);
    }
}
