package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Contract for third party binding, with errors for binding and unbinding kept apart.
 */
public interface ThirdPartyBindContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showBindStart();

        void showBindSuccess();

        void showUnbindSuccess();

        void showBindEmpty();

        void showBindError(String msg);

        void showUnbindError(String msg);
    }

    interface Presenter extends BaseModel {
    }
}
