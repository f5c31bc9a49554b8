package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;

/**
 * Contract for the paged recharge record list.
 */
public interface RechargeRecordContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        /**
         * append marks data that extends the list rather than replacing it.
         */
        void showRechargeRecords(RechargeRecordResponse resp, boolean append);

        void showRechargeEmpty();

        void showRechargeError(String msg);
    }

    interface Presenter extends BaseModel {
    }
}
