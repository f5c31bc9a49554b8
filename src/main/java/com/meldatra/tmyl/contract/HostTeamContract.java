/*
 * Contract for the host team view: View2 shows a HostTeamResponse, an empty state or an error,
 * while Model and Presenter add no methods to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.HostTeamResponse;

public interface HostTeamContract {
    interface Model extends BaseModel {}

    interface View2 extends BaseView {
        void showHostTeam(HostTeamResponse resp);
        void showTeamEmpty();
        void showTeamError(String msg);
    }

    interface Presenter extends BaseModel {
    }
}
