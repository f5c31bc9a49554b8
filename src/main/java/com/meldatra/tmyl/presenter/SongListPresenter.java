/*
 * Loads the songs the user has sung through MusicModel, using one PlayListRequest marked for that
 * tab and reused across calls. Each load sets the refresh flag, and start, result and error go to
 * the view, with the refresh value of that call passed along on success.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.PlayListRequest;
import com.meldatra.tmyl.bean.response.PlayListResponse;
import com.meldatra.tmyl.contract.MusicContract2;
import com.meldatra.tmyl.data.MusicModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the songs the user has sung.
 */
public class SongListPresenter extends BasePresenter<MusicContract2.MusicView, MusicModel> {
    /**
     * Shared by every load, so values the request holds besides the tab marker and refresh persist
     * from one call to the next.
     */
    private final PlayListRequest request = new PlayListRequest();

    @Override
    protected BaseModel createModel() {
        return new MusicModel();
    }

    public void loadSongs(boolean refresh) {
        request.setISangTab();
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
                        getView().onLoadSuccess(data, refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onLoadFail(e.getErrorMessage());
                    }
                });
    }
}
