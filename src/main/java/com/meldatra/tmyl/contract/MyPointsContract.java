/*
 * Contract for the user's points: View2 shows a MyPointsResponse, an empty state or an error
 * message, and Model and Presenter add no methods to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyPointsResponse;

public interface MyPointsContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showMyPoints(MyPointsResponse resp);
        void showPointsEmpty();
        void showPointsError(String msg);
    }

    interface Presenter extends BaseModel {
    }
}
