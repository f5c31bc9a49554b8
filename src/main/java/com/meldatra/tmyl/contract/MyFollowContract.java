/*
 * Contract for the followed-users list. View2 takes a MyFollowResponse with a boolean, loading
 * states, toast and error messages, and a current page number; Model and Presenter add nothing to
 * BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyFollowResponse;

public interface MyFollowContract {

    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showFollowList(MyFollowResponse response, boolean more);

        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showErrorMessage(String msg);

        void setCurrentPage(int pageNum);
    }

    interface Presenter extends BaseModel {
    }
}
