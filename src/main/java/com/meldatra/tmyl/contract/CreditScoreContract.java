package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface CreditScoreContract {
    interface CreditScorePresenter {
    }

    interface CreditScoreView extends BaseView {
    }
}
