/*
 * Loads the user's team level through TeamLevelModel and shows it on the TeamLevelContract view.
 * loadTeamLevel binds the model's observable to the view lifecycle with
 * MainScheduler.applyBindToLifecycle. The view receives showTeamLevelEmpty on subscription, then
 * either showTeamLevel with the response or showTeamLevelError with the message.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.response.TeamLevelResponse;
import com.meldatra.tmyl.contract.TeamLevelContract;
import com.meldatra.tmyl.data.TeamLevelModel;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import io.reactivex.disposables.Disposable;

public class TeamLevelPresenter extends BasePresenter<TeamLevelContract.View2, TeamLevelModel> implements TeamLevelContract.Model {

    /**
     * Supplies the TeamLevelModel whose getTeamLevel provides the observable used below.
     */
    @Override
    protected BaseModel createModel() {
        return new TeamLevelModel();
    }

    @Override
    public void loadTeamLevel() {
        // getView() is cast to LifecycleProvider for lifecycle binding. A view that is not an LifecycleProvider throws
        // ClassCastException here.
        this.model.getTeamLevel()
                .compose(MainScheduler.applyBindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<TeamLevelResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Subscription puts the view into its empty team-level state before the
                        // response or error arrives.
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
                        // The response is forwarded to the view exactly as received, with no
                        // checks here.
                        getView().showTeamLevel(teamLevelResponse);
                    }
                });
    }
}
