/*
 * Loads pages of the room list for a BlinddateView. refresh is written into the caller's request
 * before the call and passed back to the view with the result. The call is bound to the view's
 * lifecycle, and its start and failure are reported as well.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.contract.BlinddateContract;
import com.meldatra.tmyl.contract.RoomListContract;
import com.meldatra.tmyl.data.RoomListModel;

import io.reactivex.disposables.Disposable;

public class RoomListPresenter extends BasePresenter<BlinddateContract.BlinddateView, RoomListModel> implements RoomListContract.Model {
    @Override
    protected BaseModel createModel() {
        return new RoomListModel();
    }

    public void loadRoomList(boolean refresh, RoomListRequest roomListRequest) {
        // The request belongs to the caller and is changed here, so the same object carries this
        // flag into later calls until it is set again.
        roomListRequest.setRefresh(refresh);
        this.model.getRoomList(roomListRequest)
                .compose(MainScheduler.bindToLifecycle((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object o) {
                        onRoomList((RoomListResponse)o);
                    }

                    public void onRoomList(RoomListResponse response) {
                        RoomListPresenter.this.getView().onLoadSuccess(response, refresh);
                    }

                    public void onError(ApiException e) {
                        // A failure reports only the message, and unlike success it does not pass
                        // the refresh flag to the view.
                        RoomListPresenter.this.getView().onLoadFailed(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        RoomListPresenter.this.getView().onLoadStart();
                    }
                });
    }
}
