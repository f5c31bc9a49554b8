/*
 * Contract for team levels. The Model declares a void loadTeamLevel, and View2 shows a
 * TeamLevelResponse, an empty state or an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.TeamLevelResponse;

public interface TeamLevelContract {
    interface Model extends BaseModel {
        void loadTeamLevel();
    }

    interface View2 extends BaseView {
        void showTeamLevel(TeamLevelResponse resp);
        void showTeamLevelEmpty();
        void showTeamLevelError(String msg);
    }

    interface Presenter extends BaseModel {
    }
}
