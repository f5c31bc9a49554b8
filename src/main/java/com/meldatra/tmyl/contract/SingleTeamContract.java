/*
 * Unlike the empty model markers elsewhere, this Model declares calls of its own: clearing data, a
 * page-shown hook, and loading the team for a friend id. The view shows that team or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;

/**
 * Contract for the single team screen.
 */
public interface SingleTeamContract {
    interface Model extends BaseModel {
        void clearData();

        void onPageShown();

        void loadSingleTeam(String friendId);
    }

    interface View2 extends BaseView {
        void showSingleTeam(SingleTeamResponse singleTeamResponse);

        void showSingleTeamError(String msg);
    }
}
