/*
 * Loads the live tab's top rooms and its room-list advertising as two requests started together.
 * Neither waits for the other, and each has its own success and failure callbacks. Either can
 * succeed while the other fails, and the view may get the two results in either order.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.AdvertisingSpace;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.response.RoomTopResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.contract.LiveContract;
import com.meldatra.tmyl.data.LiveModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the live tab: the top rooms and the advertising above the room list.
 */
public class LivePresenter extends BasePresenter<LiveContract.LiveView, LiveModel> {
    @Override
    protected BaseModel createModel() {
        return new LiveModel();
    }

    public void loadData() {
        // Nothing is shown while loading. Only the result or the error message reaches the view.
        model.getRoomTop()
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<RoomTopResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RoomTopResponse data) {
                        getView().onRoomTopLoaded(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showLoadError(e.getErrorMessage());
                    }
                });
        // Started right after the first request subscribes, without waiting for its result.
        model.getAdvertising(new AdvertisingRequest(AdvertisingSpace.ROOM_LIST))
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<AdvertisingVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AdvertisingVO data) {
                        getView().onAdvertisingLoaded(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No message is passed, so the view only learns that the advertising did
                        // not load.
                        getView().onAdvertisingFailed();
                    }
                });
    }

    /**
     * Refresh repeats the full load, so both requests run again.
     */
    public void refreshData() {
        loadData();
    }
}
