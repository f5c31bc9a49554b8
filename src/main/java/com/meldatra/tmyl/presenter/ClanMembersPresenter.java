/*
 * Loads a clan's member list and sends a request to join a clan, reporting each outcome to the
 * view. Both calls go through ClanMembersModel and are bound to the view's lifecycle with
 * MainScheduler. Each reports start, result and error through its own view callbacks. One
 * ClanMemberRequest is reused, and every load rewrites its refresh flag, clan id and gender before
 * sending.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.ClanMemberRequest;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.response.ClanMemberResponse;
import com.meldatra.tmyl.contract.ClanMembersContract;
import com.meldatra.tmyl.data.ClanMembersModel;

public class ClanMembersPresenter extends BasePresenter<ClanMembersContract.View, ClanMembersModel> implements ClanMembersContract.Presenter {

    /**
     * Shared by every loadMembers call. Its fields are overwritten in place on each call, and no
     * new request is built.
     */
    ClanMemberRequest memberRequest = new ClanMemberRequest();

    @Override
    protected BaseModel createModel() {
        return new ClanMembersModel();
    }

    public void loadMembers(Gender gender, String clanId, boolean refresh) {

        memberRequest.setRefresh(refresh);
        memberRequest.setClanId(clanId);
        memberRequest.setShowGender(gender);
        // The view is cast to LifecycleProvider, so a view that does not implement it throws
        // ClassCastException here.
        model.getMembersList(memberRequest).compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver(){
            @Override
            public void onNext(Object members) {
                handleMembers((ClanMemberResponse) members);
            }

            @Override
            public void onError(ApiException exception) {
                getView().showMembersError(exception.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getView().showMembersLoading();
            }

            // Passes the refresh flag captured from this call along with the members, so the view
            // gets both values together.
            public void handleMembers(ClanMemberResponse members) {
                getView().showMembers(members,refresh);
            }
        });
    }

    /**
     * The position is not sent to the server. It only comes back with the result, so the view can
     * match the outcome to the item at that position.
     */
    public void joinClan(int position, ClansOpsRequest request) {
        model.getJoinClan(request).compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver() {
            @Override
            public void onNext(Object clan) {
                // The emitted value is cast to Boolean, so any other type throws here.
                handleJoinResult((Boolean) clan);
            }

            @Override
            public void onError(ApiException exception) {
                getView().showJoinError(exception.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getView().showJoinLoading();
            }

            public void handleJoinResult(Boolean clan) {
                getView().showJoinResult(position, clan);
            }
        });
    }
}
