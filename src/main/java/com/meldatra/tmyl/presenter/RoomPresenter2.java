/*
 * Extends the room presenter with the list of members currently in the room. It reuses the
 * inherited model, view and currentRoomId(), asks for the IN_ROOM tab, and casts the view to
 * RoomContract2.RoomView to deliver the list or the error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.MemberTab;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.contract.RoomContract2;

import io.reactivex.disposables.Disposable;

/**
 * Room presenter of the audio rooms that also show the members in the room.
 */
public class RoomPresenter2 extends RoomPresenter {

    /**
     * Requires the attached view to implement RoomContract2.RoomView; otherwise both callbacks
     * fail on the cast.
     */
    public void loadMemberList() {
        MemberListRequest request = new MemberListRequest();
        request.setRoomId(currentRoomId());
        request.setTab(MemberTab.IN_ROOM);
        model.getMemberList(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<MemberListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MemberListResponse members) {
                        ((RoomContract2.RoomView) getView()).showMemberList(members);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ((RoomContract2.RoomView) getView()).onError(e.getErrorMessage());
                    }
                });
    }
}
