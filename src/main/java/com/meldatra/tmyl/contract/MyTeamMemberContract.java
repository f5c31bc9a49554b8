/*
 * Contract for a team member view: View2 shows a MyTeamMemberResponse, an empty state or an error
 * message, and Model and Presenter add no methods to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyTeamMemberResponse;

public interface MyTeamMemberContract {
    interface  Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showTeamMember(MyTeamMemberResponse resp);
        void showMemberEmpty();
        void showMemberError(String msg);
    }

    interface Presenter extends BaseModel {
    }
}
