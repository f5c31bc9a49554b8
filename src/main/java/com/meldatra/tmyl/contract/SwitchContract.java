/*
 * The Presenter interface is empty, and the view receives either the loaded user info or a failure
 * message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.UserInfoBean;

/**
 * Contract for the switch screen.
 */
public interface SwitchContract {
    interface Presenter {
    }

    interface View extends BaseView {
        void onUserInfoLoaded(UserInfoBean userInfoBean);

        void onUserInfoFailed(String msg);
    }
}
