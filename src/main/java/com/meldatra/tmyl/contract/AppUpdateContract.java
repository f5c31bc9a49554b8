package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.UpdateBean;

/**
 * Contract for the app update check and the registration config.
 */
public interface AppUpdateContract {
    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        /**
         * Update info is delivered together with the registration config.
         */
        void showUpdateInfo(UpdateBean updateBean, RegConfigBean resp);
        void showRegConfig(RegConfigBean resp);
        void showUpdateError(String msg);
    }

    interface Presenter extends BaseModel{

    }
}
