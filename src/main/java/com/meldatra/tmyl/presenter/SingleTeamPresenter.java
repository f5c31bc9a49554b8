/*
 * Fetches the single-team data for one friend id and passes either the result or the error message
 * to the view. The call is bound to the view's lifecycle and shows no start state. The presenter
 * also implements two page hooks: clearData refreshes the unread count through RongCloudManager,
 * and onPageShown does nothing.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.SingleTeamRequest;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.contract.SingleTeamContract;
import com.meldatra.tmyl.data.SingleTeamModel;

import io.reactivex.disposables.Disposable;

public class SingleTeamPresenter extends BasePresenter<SingleTeamContract.View2, SingleTeamModel> implements SingleTeamContract.Model {

    @Override
    protected BaseModel createModel() {
        return new SingleTeamModel();
    }

    @Override
    public void clearData() {
        // This only triggers an unread-count refresh, because the presenter holds no data of its
        // own to clear.
        RongCloudManager.getInstance().refreshUnreadCount();
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void loadSingleTeam(String friendId) {

        // A new request is built from friendId on every call, and no result is kept in the
        // presenter between calls.
        model.getSingleTeam(new SingleTeamRequest(friendId))
                .compose(MainScheduler.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiObserver() {

                    @Override
                    public void onNext(Object o) {
                        onSingleTeam((SingleTeamResponse) o);
                    }

                    public void onSingleTeam(SingleTeamResponse response) {
                        getView().showSingleTeam(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showSingleTeamError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
