/*
 * Pairs a presenter whose loadCreditScore takes a refresh flag with a view that shows loading, an
 * error, or the score together with such a flag.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyCreditScoreResponse;

/**
 * Contract for the credit score screen.
 */
public interface CreditScoreContract {
    interface CreditScorePresenter {
        void loadCreditScore(boolean refresh);
    }

    interface CreditScoreView extends BaseView {
        void showLoading();

        void showError(String msg);

        void showCreditScore(MyCreditScoreResponse myCreditScoreResponse, boolean refresh);
    }
}
