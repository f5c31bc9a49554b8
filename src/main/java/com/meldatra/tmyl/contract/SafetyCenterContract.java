package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Contract for the safety center action, which either succeeds or reports an error.
 */
public interface SafetyCenterContract {

    interface Model extends BaseModel{

    }

    interface View2 extends BaseView{

        void showSafetyStart();
        void showSafetySuccess();
        void showSafetyError(String msg);
    }

    interface Presenter extends BaseModel{

    }

}
