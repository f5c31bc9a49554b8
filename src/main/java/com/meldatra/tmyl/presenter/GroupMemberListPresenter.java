/*
 * Loads the members a gift can be sent to, either a family group's members from a caller-built
 * request or the people currently in the room. Both go through the family model and share the
 * loading and error callbacks, but each delivers its list through its own callback. The room list
 * uses one request kept by the presenter, filled on each call from the current room.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.MemberTab;
import com.meldatra.tmyl.bean.request.GroupMemberListRequest;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.response.GroupMemberListResponse;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.contract.GroupMemberContract;
import com.meldatra.tmyl.data.FamilyModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Presenter of the member list a gift is sent to: a family group's members, or the members of the
 * current room.
 */
public class GroupMemberListPresenter extends BasePresenter<GroupMemberContract.View, FamilyModel> {
    /**
     * Kept for the presenter's life and refilled by each loadMemberList call, so no value from an
     * earlier room is sent unless it is set again.
     */
    private final MemberListRequest memberRequest = new MemberListRequest();

    @Override
    protected BaseModel createModel() {
        return new FamilyModel();
    }

    public void loadGroupMembers(GroupMemberListRequest request) {
        model.getGroupMemberList(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<GroupMemberListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onMembersLoading();
                    }

                    @Override
                    public void onNext(GroupMemberListResponse data) {
                        // The first argument is always a new empty list, so the view gets no
                        // members from here other than those in the response.
                        getView().onGroupMembersLoaded(new ArrayList<>(), data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onMembersError(e.getErrorMessage());
                    }
                });
    }

    public void loadMemberList(boolean refresh) {
        // Reads the room from RoomManager on each call, so the presenter needs a current room with
        // room info when this runs, and it follows the room if that changes.
        memberRequest.setRoomId(RoomManager.getInstance().getRoomInfo().getId());
        // Always asks for the in-room tab, so this list is only people present in the room right
        // now.
        memberRequest.setTab(MemberTab.IN_ROOM);
        memberRequest.setRefresh(refresh);
        model.getMemberList(memberRequest)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<MemberListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onMembersLoading();
                    }

                    @Override
                    public void onNext(MemberListResponse data) {
                        // refresh is handed back so the view can replace or append the page.
                        getView().onMemberListLoaded(refresh, data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onMembersError(e.getErrorMessage());
                    }
                });
    }
}
