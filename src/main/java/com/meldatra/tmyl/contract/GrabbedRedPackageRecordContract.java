package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface GrabbedRedPackageRecordContract {
    interface RecordView extends BaseView {
    }
}
