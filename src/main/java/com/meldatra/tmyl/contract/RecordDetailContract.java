/*
 * Declares how the record detail screen receives an error message, or a page of records that is
 * flagged as a refresh or not.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;

/**
 * Contract for the record detail screen.
 */
public interface RecordDetailContract {
    interface RecordDetailView extends BaseView {
        void showError(String msg);

        void showRecords(RecordDetailResponse response, boolean refresh);
    }
}
