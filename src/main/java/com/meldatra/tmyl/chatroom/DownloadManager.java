/*
 * Singleton over the SAPI service for the game rooms: KTV song ordering and caching, room game
 * commands, the beckoning choice and the auction settings, each taking the current room id from
 * RoomManager. Ordering a song first fetches its detail, then saves or downloads the lyrics and
 * downloads the mp3 into the cache's ktv folder through the comm DownloadManager. Only after that
 * does it send the ORDER command, so a failed fetch or mp3 download never orders the song.
 * currentSong, set by prepareSong, is the only mutable state. Results go back through
 * DownloadListener, ApiObserver or RoomCallback, with each request composed with
 * MainScheduler.applyScheduler.
 */
package com.meldatra.tmyl.chatroom;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.request.AuctionPriceSettingRequest;
import com.meldatra.tmyl.bean.request.BeckoningChoiceRequest;
import com.meldatra.tmyl.bean.request.RoomGameOperateRequest;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.request.SongDetailRequest;
import com.meldatra.tmyl.bean.request.SongOperateRequest;
import com.meldatra.tmyl.bean.response.BeckoningWindow;
import com.meldatra.tmyl.bean.response.GameWindow;
import com.meldatra.tmyl.bean.response.PlayItemVO;
import com.meldatra.tmyl.bean.response.RoomGameOperateResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.SongDetailResponse;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.network.RetrofitProvider;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The game rooms' operations: KTV songs (ordering, downloading the song and its lyrics, the song
 * playing now), the room game steps, the beckoning choice and the auction settings.
 */
public class DownloadManager {

    /**
     * Eagerly created, so the Retrofit service is built the first time the class is used.
     */
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final SAPI api;
    /**
     * The song last passed to prepareSong, null included; getCurrentSong only reads it back.
     */
    private PlayItemVO currentSong;

    private DownloadManager() {
        api = RetrofitProvider.getInstance().createService(SAPI.class);
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Progress of a song download; on success one of onSuccess, onComplete and onFinish is called
     * (each hands on to the next), on failure onError and then onReset with the song.
     */
    public interface DownloadListener {
        /**
         * Progress runs from 0, sent when the detail request is subscribed, to 1 as the mp3
         * arrives; for example a download at 45 percent is reported as 0.45.
         */
        default void onProgress(float progress, PlayItemVO item) {
        }

        default void onSuccess(PlayItemVO item) {
            onComplete(item);
        }

        default void onComplete(PlayItemVO item) {
            onFinish(item);
        }

        default void onFinish(PlayItemVO item) {
        }

        default void onError() {
        }

        default void onReset(PlayItemVO item) {
        }
    }

    //----- 房间身份 -----

    //房主
    public boolean isHost() {
        return RoomManager.getInstance().isHost();
    }

    //按麦位玩的语音房(可抱人上麦)
    public boolean isMicMode() {
        // False when there is no room info or the room has no mode; only the four listed modes
        // count as mic mode.
        RoomInfoResponse room = RoomManager.getInstance().getRoomInfo();
        if (room == null || room.getMode() == null) {
            return false;
        }
        switch (room.getMode()) {
            case CHAT_9P:
            case CHAT_VOICE_8P:
            case KTV:
            case BECKONING:
                return true;
            default:
                return false;
        }
    }

    //----- KTV -----

    public PlayItemVO getCurrentSong() {
        return currentSong;
    }

    /**
     * The folder sits in the app cache directory, so its files can vanish; getSongFile then
     * returns null and prepareSong downloads again.
     */
    private static File songDir() {
        return new File(UiHelper.getAppContext().getCacheDir(), "ktv");
    }

    public File getSongFile(String songCode) {
        File file = new File(songDir(), songCode + ".mp3");
        // Returns null rather than a File when the song is not cached, so callers test for null to
        // decide whether to download.
        return file.exists() ? file : null;
    }

    public File getLrcFile(String songCode) {
        File file = new File(songDir(), songCode + ".lrc");
        return file.exists() ? file : null;
    }

    //点歌：先下载歌曲与歌词，再向房间点歌
    public void download(PlayItemVO item, DownloadListener listener) {
        // The ORDER request runs only once fetchSong reports the song and its lyrics ready;
        // listener.onSuccess fires only after the server accepts the order.
        fetchSong(item, listener, () -> operateSong(item.getSongCode(), SongOperateRequest.OpCmd.ORDER, new ApiObserver<Object>() {
            @Override
            public void onNext(Object result) {
                listener.onSuccess(item);
            }

            @Override
            public void onError(ApiException e) {
                // A rejected order shows the server's message and is reported to the listener like
                // a failed download, although the files stay cached.
                UiHelper.getInstance().showToast(UiHelper.getAppContext(), e.getErrorMessage());
                listener.onError();
                listener.onReset(item);
            }
        }));
    }

    public void downloadSong(PlayItemVO item, DownloadListener listener) {
        download(item, listener);
    }

    //要播放的歌：已下载则直接就绪，否则先下载
    public void prepareSong(PlayItemVO song, Runnable onReady) {
        // Set before the null check, so prepareSong(null) clears the current song.
        currentSong = song;
        if (song == null) {
            return;
        }
        if (getSongFile(song.getSongCode()) != null) {
            // A cached mp3 runs onReady at once on the calling thread, without checking for the
            // lyric file.
            onReady.run();
            return;
        }
        // Empty listener: progress and errors are ignored, and on any failure onReady is simply
        // never run.
        fetchSong(song, new DownloadListener() {
        }, onReady);
    }

    private void fetchSong(PlayItemVO item, DownloadListener listener, Runnable onDone) {
        String roomId = RoomManager.getInstance().getRoomId();
        api.songDetail(new SongDetailRequest(roomId, item.getSongCode())).compose(MainScheduler.applyScheduler(null))
                .subscribe(new ApiObserver<SongDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.onProgress(0f, item);
                    }

                    @Override
                    public void onNext(SongDetailResponse detail) {
                        // Saving may start further downloads, so completion is signalled through
                        // onDone, not when this callback returns.
                        saveSong(item, detail, listener, onDone);
                    }

                    @Override
                    public void onError(ApiException e) {
                        Logger.e("song detail error," + e.getErrorMessage());
                        listener.onError();
                        listener.onReset(item);
                    }
                });
    }

    private void saveSong(PlayItemVO item, SongDetailResponse detail, DownloadListener listener, Runnable onDone) {
        // No detail, no song or no play URL counts as a failure, and nothing is written.
        if (detail == null || detail.getSong() == null || TextUtils.isEmpty(detail.getSong().getPlayUrl())) {
            listener.onError();
            listener.onReset(item);
            return;
        }
        File lrc = new File(songDir(), item.getSongCode() + ".lrc");
        String lyric = detail.getSong().getLyric();
        // Lyric text not starting with http is written straight to the .lrc file. One that does is
        // treated as a URL and downloaded only after the mp3 finishes.
        if (!TextUtils.isEmpty(lyric) && !lyric.startsWith("http")) {
            writeText(lrc, lyric);
        }
        File song = new File(songDir(), item.getSongCode() + ".mp3");
        com.meldatra.tmyl.comm.DownloadManager.getInstance().download(detail.getSong().getPlayUrl(), song, new com.meldatra.tmyl.comm.DownloadManager.DownloadCallback() {
            @Override
            public void onProgress(long current, int percent) {
                // Percent is scaled to the listener's fraction, so a percent of 80 becomes 0.8.
                listener.onProgress(percent / 100f, item);
            }

            @Override
            public void onFinish(String path) {
                // onDone waits for the lyric download when there is one; with plain text or no
                // lyric it runs right away.
                if (!TextUtils.isEmpty(lyric) && lyric.startsWith("http")) {
                    com.meldatra.tmyl.comm.DownloadManager.getInstance().download(lyric, lrc, new com.meldatra.tmyl.comm.DownloadManager.DownloadCallback() {
                        @Override
                        public void onFinish(String lrcPath) {
                            onDone.run();
                        }

                        @Override
                        public void onError() {
                            // A song without lyrics still plays.
                            onDone.run();
                        }
                    });
                } else {
                    onDone.run();
                }
            }

            @Override
            public void onError() {
                listener.onError();
                listener.onReset(item);
            }
        });
    }

    private static void writeText(File file, String text) {
        // Creates the ktv folder if it does not exist yet; the result of mkdirs is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A write failure is only logged; the mp3 download still goes ahead.
            Logger.e("write lyric error," + e.getMessage());
        }
    }

    //点歌、切歌、移除、置顶
    public void operateSong(String songCode, SongOperateRequest.OpCmd cmd, ApiObserver<Object> observer) {
        SongOperateRequest request = new SongOperateRequest();
        request.setRoomId(RoomManager.getInstance().getRoomId());
        request.setCmd(cmd);
        request.setSongCode(songCode);
        // The Boolean result is widened to Object so one ApiObserver<Object> type serves every
        // song command.
        api.songOperate(request).compose(MainScheduler.<Boolean>applyScheduler(null)).map(result -> (Object) result).subscribe(observer);
    }

    //----- 房间游戏 -----

    //开始、下一环节、结束：先确认
    public void operateGame(Context context, RoomGameOperateRequest.OpCmd cmd) {
        // Nothing is sent unless the user confirms; cancel only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(cmd.getTitle())
                .setMessage(cmd.getDesc())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> sendGameCmd(context, cmd))
                .show();
    }

    private void sendGameCmd(Context context, RoomGameOperateRequest.OpCmd cmd) {
        api.gameOperate(new RoomGameOperateRequest(RoomManager.getInstance().getRoomId(), cmd)).compose(MainScheduler.applyScheduler(null))
                .subscribe(new ApiObserver<RoomGameOperateResponse>() {
                    @Override
                    public void onNext(RoomGameOperateResponse response) {
                        Logger.i("operateGame success," + cmd);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors are shown as a toast; success is only logged.
                        UiHelper.getInstance().showToast(context, e.getErrorMessage());
                    }
                });
    }

    //心动选择：我选的麦位
    public Integer getMyChoice() {
        // Null when the user holds no mic; otherwise whatever choice that mic records.
        MicVO mine = RoomManager.getInstance().getMyMic();
        return mine != null ? mine.getBeckoningChoice() : null;
    }

    private static BeckoningWindow beckoningWindow() {
        RoomInfoResponse room = RoomManager.getInstance().getRoomInfo();
        // Each step may be null, and any null along the way yields a null window.
        GameWindow gameWindow = room != null ? room.getGameWindow() : null;
        return gameWindow != null ? gameWindow.getBeckoning() : null;
    }

    public void chooseAdore(Context context, String targetUserId) {
        BeckoningWindow beckoning = beckoningWindow();
        BeckoningChoiceRequest request = new BeckoningChoiceRequest();
        request.setRoomId(RoomManager.getInstance().getRoomId());
        request.setTargetId(targetUserId);
        // Without a beckoning window the request still goes out, with a null beckoning id.
        request.setBeckoningId(beckoning != null ? beckoning.getBeckoningId() : null);
        api.beckoningChoice(request).compose(MainScheduler.applyScheduler(null)).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                Logger.i("chooseAdore success," + targetUserId);
            }

            @Override
            public void onError(ApiException e) {
                UiHelper.getInstance().showToast(context, e.getErrorMessage());
            }
        });
    }

    //----- 拍卖 -----

    public void loadAuctionConfig(RoomCallback callback) {
        api.auctionConfig(new RoomRequest(RoomManager.getInstance().getRoomId())).compose(MainScheduler.applyScheduler(null))
                .subscribe(new CallbackObserver<>(callback));
    }

    public void setAuctionPrice(AuctionPriceSettingRequest request, RoomCallback callback) {
        // Overwrites any room id the caller put in the request with the current room's.
        request.setRoomId(RoomManager.getInstance().getRoomId());
        api.auctionPriceSetting(request).compose(MainScheduler.applyScheduler(null))
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * Adapts ApiObserver to RoomCallback: subscribing calls onStart, a result calls onSuccess, and
     * an error passes its message to onFailure.
     */
    private static class CallbackObserver<T> extends ApiObserver<T> {
        private final RoomCallback callback;

        CallbackObserver(RoomCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            callback.onStart();
        }

        @Override
        public void onNext(T result) {
            callback.onSuccess(result);
        }

        @Override
        public void onError(ApiException e) {
            callback.onFailure(e.getErrorMessage());
        }
    }
}
