package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface TalentCoinRecordContract {
    interface TalentCoinRecordPresenter {
    }

    interface TalentCoinRecordView extends BaseView {
    }
}
