/*
 * Contract for the user's team. The Model declares a void loadMyTeam, and View2 has two callbacks
 * taking a MyTeamResponse, showMyTeam and showTeam, besides empty and error states.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyTeamResponse;

public interface MyTeamContract {
    interface Model extends BaseModel {
        void loadMyTeam();
    }

    interface View2 extends BaseView {
        void showMyTeam(MyTeamResponse resp);
        void showTeamEmpty();
        void showTeamError(String msg);

        void showTeam(MyTeamResponse myTeamResponse);
    }

    interface Presenter extends BaseModel {
    }
}
