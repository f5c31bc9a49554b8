/*
 * Loads the audio room list of one tab through RoomListModel and passes it to the view, with a
 * loading state when the request starts and the error message when it fails. One RoomListRequest
 * is kept for the presenter's life and rewritten on every call.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.contract.AudioRoomListContract;
import com.meldatra.tmyl.data.RoomListModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the audio room list of one tab.
 */
public class AudioRoomListPresenter extends BasePresenter<AudioRoomListContract.AudioRoomListView, RoomListModel> {
    /**
     * Reused across calls: each load sets both tab and refresh first, so the fields hold the
     * current call's values when the request is sent.
     */
    private final RoomListRequest roomListRequest = new RoomListRequest();

    @Override
    protected BaseModel createModel() {
        return new RoomListModel();
    }

    public void loadRoomList(int tab, boolean refresh) {
        roomListRequest.setTab(tab);
        roomListRequest.setRefresh(refresh);
        model.getRoomList(roomListRequest)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<RoomListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onLoading();
                    }

                    @Override
                    public void onNext(RoomListResponse data) {
                        // The refresh flag of this call goes with the data, so the view can
                        // replace or append the rooms.
                        getView().showRoomList(refresh, data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onError(e.getErrorMessage());
                    }
                });
    }
}
