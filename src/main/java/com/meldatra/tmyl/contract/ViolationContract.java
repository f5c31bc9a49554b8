package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ViolationResponse;

/**
 * Contract for the violation list.
 */
public interface ViolationContract {

    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        /**
         * inited marks whether the list has already been set up.
         */
        void showViolations(ViolationResponse response, boolean inited);
        void showViolationEmpty();
        void showViolationError(String msg);
    }

    interface Presenter extends BaseModel {
    }
}
