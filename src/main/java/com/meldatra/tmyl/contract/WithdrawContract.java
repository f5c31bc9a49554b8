package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Contract for withdrawal, with errors for bank and amount kept apart from general ones.
 */
public interface WithdrawContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showWithdrawStart();

        void showWithdrawSuccess();

        void showWithdrawEmpty();

        void showWithdrawError(String msg);

        void showBankError(String msg);

        void showAmountError(String msg);
    }

    interface Presenter extends BaseModel {
    }

}
