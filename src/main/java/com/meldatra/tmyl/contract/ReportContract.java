package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface ReportContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
    }
}
