package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ListVipsResponse;

/**
 * Contract for the super VIP price list screen.
 */
public interface SVipContract {
    /**
     * The price list arrives whole; errors only as text.
     */
    interface View2 extends BaseView {
        void showError(String error);

        void showVips(ListVipsResponse vipListResponse);
    }
}
