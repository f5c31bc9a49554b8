/*
 * Loads a ranked member list of the room the user is currently in, one page at a time.
 * loadRankList writes the rank type, the room id from RoomManager and the refresh flag into one
 * reused request, then asks RoomRankModel for the list. It reports loading, the page with its
 * refresh flag, or the error message to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.request.RankMemberListRequest;
import com.meldatra.tmyl.bean.response.RankMemberListResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.contract.OnlineUserContract;
import com.meldatra.tmyl.data.RoomRankModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the ranked members of the current room.
 */
public class OnlineUserPresenter extends BasePresenter<OnlineUserContract.IView, RoomRankModel> {
    private final RankMemberListRequest request = new RankMemberListRequest();

    @Override
    protected BaseModel createModel() {
        return new RoomRankModel();
    }

    public void loadRankList(RankType rankType, boolean refresh) {
        request.setRankType(rankType);
        // The room id is read on every call, so switching rooms between calls changes which room
        // is ranked. The room info must exist when this runs, since its id is read without a
        // check.
        request.setRoomId(RoomManager.getInstance().getRoomInfo().getId());
        request.setRefresh(refresh);
        model.rankMemberList(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<RankMemberListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onRankListLoading();
                    }

                    @Override
                    public void onNext(RankMemberListResponse data) {
                        getView().onRankListLoaded(data, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onRankListFailed(e.getErrorMessage());
                    }
                });
    }
}
