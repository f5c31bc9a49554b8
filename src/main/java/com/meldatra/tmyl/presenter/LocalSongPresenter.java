/*
 * Loads the songs stored on the device for a local-song screen and hands them to LocalSongView.
 * loadLocalSongs wraps emitLocalSongs in an Observable, applies MainScheduler.defaultSchedulers
 * and relays start, the song list or the error message to the view. Every callback first checks
 * that a view is still attached. The view itself is cast to Context for the song lookup.
 */
package com.meldatra.tmyl.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.other.Song;
import com.meldatra.tmyl.contract.localsong.LocalSongContract;
import com.meldatra.tmyl.contract.localsong.LocalSongView;
import com.meldatra.tmyl.data.LocalSongModel;
import com.meldatra.tmyl.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @Desc 本地歌曲presenter
 */
public class LocalSongPresenter extends BasePresenter<LocalSongView, LocalSongModel> implements LocalSongContract {

    @Override
    protected BaseModel createModel() {
        return new LocalSongModel();
    }

    /**
     * The Disposable is neither stored nor tied to a lifecycle. Each callback instead checks
     * getView() for null before calling it.
     */
    @SuppressLint("CheckResult")
    public void loadLocalSongs() {
        Observable.create(this::emitLocalSongs)
                .compose(MainScheduler.defaultSchedulers())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() != null) {
                            getView().onLoadSongsStart();
                        }
                    }

                    @Override
                    public void onNext(Object object) {
                        // The only item emitted is the result of TimeUtils.getLocalSongs, so this
                        // unchecked cast holds as long as that method returns a List<Song>.
                        showLocalSongs((List<Song>) object);
                    }

                    void showLocalSongs(List<Song> songs) {
                        if (getView() != null) {
                            getView().onLoadSongsSuccess(songs);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().onLoadSongsFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Emits exactly one value, the song list read through the view as a Context, and then
     * completes. If the lookup throws, Observable.create routes the exception to onError, which
     * prints it and shows its message.
     */
    private void emitLocalSongs(ObservableEmitter<Object> e) throws Exception {
        e.onNext(TimeUtils.getLocalSongs((Context) getView()));
        e.onComplete();
    }
}
