/*
 * Loads the current user's team data through MyTeamModel and sends the outcome to the
 * MyTeamContract.View2 screen. loadMyTeam composes the model's observable with
 * MainScheduler.applyBindToLifecycle, so delivery is tied to the view's lifecycle. The anonymous
 * ApiObserver calls showTeamEmpty when the subscription starts, then either showTeam with the
 * response or showTeamError with the exception's message.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.response.MyTeamResponse;
import com.meldatra.tmyl.contract.MyTeamContract;
import com.meldatra.tmyl.data.MyTeamModel;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import io.reactivex.disposables.Disposable;

public class MyTeamPresenter extends BasePresenter<MyTeamContract.View2, MyTeamModel> implements MyTeamContract.Model {

    /**
     * Supplies the MyTeamModel that the model field uses for getMyTeam below.
     */
    @Override
    protected BaseModel createModel() {
        return new MyTeamModel();
    }

    @Override
    public void loadMyTeam() {
        // getView() is cast to LifecycleProvider for lifecycle binding. A view that is not an LifecycleProvider throws
        // ClassCastException here.
        this.model.getMyTeam()
                .compose(MainScheduler.applyBindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<MyTeamResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // This runs on subscription, before any data arrives, so the view starts
                        // empty and is filled only if onNext delivers a response.
                        getView().showTeamEmpty();
                    }

                    @Override
                    public void onNext(MyTeamResponse myTeamResponse) {
                        showMyTeam(myTeamResponse);
                    }


                    @Override
                    public void onError(ApiException ex) {
                        getView().showTeamError(ex.getErrorMessage());
                    }


                    void showMyTeam(MyTeamResponse myTeamResponse){
                        getView().showTeam(myTeamResponse);
                    }
                });
    }
}
