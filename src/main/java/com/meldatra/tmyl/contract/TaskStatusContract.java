package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Contract for submitting a task status, which either succeeds or reports an error.
 */
public interface TaskStatusContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showSubmitStart();

        void showSubmitSuccess();
        void showSubmitError(String msg);
    }

    interface Presenter extends BaseModel {
    }
}
