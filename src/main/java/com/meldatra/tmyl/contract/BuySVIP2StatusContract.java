package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.SVipQuerySignResponse;

/**
 * Contract for the signing state of a super VIP order.
 */
public interface BuySVIP2StatusContract {
    /**
     * This View shadows android.view.View inside the contract, so refer to it as
     * BuySVIP2StatusContract.View.
     */
    interface View extends BaseView {
        void showError(String errorMsg);

        void showQueryResult(SVipQuerySignResponse result);
    }
}
