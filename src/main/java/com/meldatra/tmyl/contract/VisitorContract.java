/*
 * Contract for visitors: View2 shows a VisitorUserResponse, an empty state or an error message,
 * and Model and Presenter add no methods to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;

public interface VisitorContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        void showVisitors(VisitorUserResponse response);

        void showVisitorsEmpty();

        void showVisitorsError(String msg);
    }

    interface Presenter extends BaseModel {

    }
}
