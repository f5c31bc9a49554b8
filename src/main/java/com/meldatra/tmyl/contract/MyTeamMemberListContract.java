/*
 * Contract for the team member list. View2 takes the same MyTeamMemberResponse type with a boolean
 * beside it, or an empty state or an error; Model and Presenter declare nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyTeamMemberResponse;

public interface MyTeamMemberListContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showTeamMembers(MyTeamMemberResponse resp, boolean refresh);
        void showMembersEmpty();
        void showMembersError(String msg);
    }

    interface Presenter extends BaseModel {}
}
