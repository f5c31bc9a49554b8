/*
 * Pages through the people the user can invite, for one kind of invitation at a time, using one
 * request kept for the presenter's life. Each call sets the type and the refresh flag, asks the
 * invitation model, and sends the page with that flag, or the error message, to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.InvitationPeopleType;
import com.meldatra.tmyl.bean.request.InvitationPeopleRequest;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.contract.InvitationContract;
import com.meldatra.tmyl.data.InvitationModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the people the user can invite, by kind of invitation.
 */
public class InvitationPeoplePresenter extends BasePresenter<InvitationContract.View2, InvitationModel> {
    /**
     * Shared by all calls. Type and refresh are written on each call, so other values it holds
     * stay from one call to the next, even when the type changes.
     */
    private final InvitationPeopleRequest request = new InvitationPeopleRequest();

    @Override
    protected BaseModel createModel() {
        return new InvitationModel();
    }

    public void loadPeople(boolean refresh, InvitationPeopleType type) {
        // The type is set on every call, so switching kinds only needs a call with the new type
        // and refresh set to true.
        request.setType(type);
        request.setRefresh(refresh);
        model.getInvitationPeople(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<InvitationPeopleListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(InvitationPeopleListResponse data) {
                        // refresh is passed back so the view knows whether this page replaces the
                        // list or extends it.
                        getView().showList(refresh, data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
