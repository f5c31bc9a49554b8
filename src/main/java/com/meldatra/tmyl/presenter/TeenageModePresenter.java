/*
 * Sends a teenage-mode control request, built from a password and a NonageModeRequest.Action,
 * through SafetyCenterModel and binds it to the view's lifecycle. The view sees showSafetyStart on
 * subscription. It then sees showSafetySuccess when a Boolean arrives, or showSafetyError with the
 * server message on failure.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.request.NonageModeRequest;
import com.meldatra.tmyl.contract.SafetyCenterContract;
import com.meldatra.tmyl.data.SafetyCenterModel;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import io.reactivex.disposables.Disposable;

public class TeenageModePresenter extends BasePresenter<SafetyCenterContract.View2, SafetyCenterModel> implements SafetyCenterContract.Model {


    @Override
    protected BaseModel createModel() {
        return new SafetyCenterModel();
    }

    @Override
    public void controlTeenageMode(String pwd, NonageModeRequest.Action action) {
        // pwd and action go into the request as given; this method does no checking on them.
        this.model.teenageModeControl(new NonageModeRequest(pwd, action))
                .compose(MainScheduler.applyBindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                        // The start state is shown when the request is subscribed, before the
                        // server answers.
                        getView().showSafetyStart();;
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        onTeenageModeChanged(aBoolean);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showSafetyError(ex.getErrorMessage());
                    }

                    // The Boolean from the server is not inspected. Both true and false end in
                    // showSafetySuccess, and only the error path reports failure.
                    void onTeenageModeChanged(Boolean userModel){
                        getView().showSafetySuccess();
                    }
                });
    }
}
