/*
 * Loads, a page at a time, the songs ordered in the room the user is currently in. loadPlayList
 * fills one reused request with the ordered-songs tab, the current room id and the refresh flag.
 * It then reports the start, the loaded page or the error message to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.PlayListRequest;
import com.meldatra.tmyl.bean.response.PlayListResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.contract.MusicOrderedContract;
import com.meldatra.tmyl.data.MusicModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the songs ordered in the current room.
 */
public class MusicOrderedPresenter extends BasePresenter<MusicOrderedContract.IView, MusicModel> {
    private final PlayListRequest request = new PlayListRequest();

    @Override
    protected BaseModel createModel() {
        return new MusicModel();
    }

    public void loadPlayList(boolean refresh) {
        request.setMusicOrderedTab();
        // The room id is read from RoomManager on every call, so the room info must be present
        // when this runs, since its id is read without a check.
        request.setRoomId(RoomManager.getInstance().getRoomInfo().getId());
        request.setRefresh(refresh);
        model.playlist(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<PlayListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onLoadStart();
                    }

                    @Override
                    public void onNext(PlayListResponse data) {
                        // refresh travels back with the page, so the view knows whether the page
                        // is a first page or a next one.
                        getView().onPlayListLoaded(data, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onLoadError(e.getErrorMessage());
                    }
                });
    }
}
