/*
 * Loads one blind-date room list tab through RoomListModel. The caller owns the RoomListRequest
 * and its filters; the presenter only writes the refresh flag into it and relays loading, result
 * and error to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.contract.V2BlinddateContract;
import com.meldatra.tmyl.data.RoomListModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of one blind-date room list tab.
 */
public class V2BlinddatePresenter extends BasePresenter<V2BlinddateContract.IView, RoomListModel> {
    @Override
    protected BaseModel createModel() {
        return new RoomListModel();
    }

    public void loadRoomList(boolean refresh, RoomListRequest request) {
        // Mutates the caller's request, so a caller reusing one request object finds refresh left
        // at this call's value.
        request.setRefresh(refresh);
        model.getRoomList(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<RoomListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onRoomListLoading();
                    }

                    @Override
                    public void onNext(RoomListResponse data) {
                        // The refresh given to the view is this call's argument, not read back
                        // from the request.
                        getView().onRoomListLoaded(data, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onRoomListFailed(e.getErrorMessage());
                    }
                });
    }
}
