package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface PayContract {
    interface Model extends BaseModel {
    }

    interface Presenter {
    }

    interface View extends BaseView {
    }
}
