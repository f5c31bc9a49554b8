/*
 * Types the app-update screen's calls and callbacks. The Presenter declares two
 * Observable-returning requests, and their payload types, RegConfigBean and UpdateBean, are the
 * ones View2's callbacks take.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.comm.lib.bean.BaseResponse;
import io.reactivex.Observable;

public interface AppUpdateContract {
    interface Model extends BaseModel {
        void loadData();
    }

    interface View2 extends BaseView {
        /**
         * Takes both payloads in one call, so a caller must hold a RegConfigBean result alongside
         * the UpdateBean before it can call this.
         */
        void showUpdateInfo(UpdateBean updateBean, RegConfigBean resp);
        void showRegConfig(RegConfigBean resp);
        void showUpdateError(String msg);
    }

    interface Presenter extends BaseModel{
        Observable<BaseResponse<RegConfigBean>> getRegConfig();

        Observable<BaseResponse<UpdateBean>> getCheckVersion();
    }
}
