package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.response.TeamLevelResponse;
import com.meldatra.tmyl.contract.TeamLevelContract;
import com.meldatra.tmyl.data.TeamLevelModel;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.ApiException;
import com.comm.lib.net.rx.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.p.a.a_2;
import io.a.b.b_2;

/**
 * Presenter that fetches the team level and hands the response to the view unchanged.
 */
public class TeamLevelPresenter extends BasePresenter<TeamLevelContract.View2, TeamLevelModel> implements TeamLevelContract.Model {

    @Override
    protected BaseModel createModel() {
        return new TeamLevelModel();
    }

    @Override
    public void loadTeamLevel() {
        // getView() is cast to a_2 for lifecycle binding. A view that is not an a_2 throws
        // ClassCastException here.
        this.model.getTeamLevel()
                .a(MainScheduler.applyBindToLifecycle((a_2) getView()))
                .c(new ApiObserver<TeamLevelResponse>() {
                    @Override
                    public void onSubscribe(b_2 disposable) {
                        getView().showTeamLevelEmpty();
                    }

                    @Override
                    public void onNext(TeamLevelResponse teamLevelResponse) {
                        showTeamLevel(teamLevelResponse);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showTeamLevelError(ex.getErrorMessage());
                    }


                    void showTeamLevel(TeamLevelResponse teamLevelResponse) {
                        getView().showTeamLevel(teamLevelResponse);
                    }
                });
    }
}
