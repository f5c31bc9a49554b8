/*
 * Contract for the safety center's teenage mode. The Model takes a password and a
 * NonageModeRequest.Action in one call, and View2 shows start, success or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.NonageModeRequest;

public interface SafetyCenterContract {

    interface Model extends BaseModel{
        void controlTeenageMode(String pwd, NonageModeRequest.Action action);
    }

    interface View2 extends BaseView{

        void showSafetyStart();
        void showSafetySuccess();
        void showSafetyError(String msg);
    }

    interface Presenter extends BaseModel{

    }

}
