package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;

/**
 * Contract for the grabbed red package record screen.
 */
public interface GrabbedRedPackageRecordContract {
    interface RecordView extends BaseView {
        void showError(String error);

        /**
         * Unlike the paged lists, this call takes no refresh flag.
         */
        void showRecord(GrabRedEnvelopesResponse response);
    }
}
