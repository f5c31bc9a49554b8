/*
 * The presenter loads records for a request with a refresh flag. The view shows loading, an error,
 * or the records along with a refresh flag of its own.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;

/**
 * Contract for the talent coin record screen.
 */
public interface TalentCoinRecordContract {
    interface TalentCoinRecordPresenter {
        void loadRecords(TalentCoinRecordRequest talentCoinRecordRequest, boolean refresh);
    }

    interface TalentCoinRecordView extends BaseView {
        void showLoading();

        void showError(String msg);

        void showRecords(TalentCoinRecordResponse talentCoinRecordResponse, boolean refresh);
    }
}
