/*
 * Single process-wide instance that holds at most one MediaPlayer at a time. play stops and
 * releases any earlier player, then opens the song's downloaded file synchronously. It sets the
 * volume from the singer flag, starts playback, and begins a main-thread ticker that reports
 * position and duration every 500 ms. setup restarts the ticker for a song already started when
 * the screen is rebuilt. syncPlayState replays duration and play state to a new listener. reset
 * stops playback, releases the player and forgets the listener.
 */
package com.meldatra.tmyl.chatroom.ktv;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.meldatra.tmyl.bean.response.PlayItemVO;
import com.meldatra.tmyl.chatroom.DownloadManager;
import com.meldatra.tmyl.comm.Logger;

import java.io.File;

/**
 * Plays the KTV room's current song from its downloaded file and reports the playback (ready,
 * playing, paused, progress, end) to the room screen. The singer hears the song; the other
 * listeners hear the singer through the room's audio, so for them the song runs muted and only
 * drives the lyrics.
 */
public class KtvPlayerManager {

    /**
     * Created eagerly; every screen shares the same player and the same listener slot.
     */
    private static final KtvPlayerManager INSTANCE = new KtvPlayerManager();
    private static final long PROGRESS_INTERVAL_MS = 500;

    /**
     * Playback events of the current song.
     */
    public interface PlayerListener {
        default void onPlayerReady() {
        }

        default void onTotalDuration(int duration) {
        }

        default void onOpenError(int error) {
        }

        default void onPlayStateChanged(boolean playing) {
        }

        default void onPlayPaused() {
        }

        default void onPlayStopped() {
        }

        default void onSongEnded() {
        }

        default void onProgressUpdate(long position, long duration) {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (player != null && listener != null) {
                listener.onProgressUpdate(player.getCurrentPosition(), player.getDuration());
            }
            // The ticker always reposts itself, so it only stops through removeCallbacks in setup,
            // stop or the completion listener.
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private MediaPlayer player;
    private PlayerListener listener;
    /**
     * True from player.start until stop or the natural end of the song.
     */
    private boolean started;
    private boolean singer;

    public static KtvPlayerManager getInstance() {
        return INSTANCE;
    }

    //房间界面建好后：正在播放的歌继续报告进度
    public void setup() {
        // Removing before posting keeps exactly one ticker chain, however many times setup runs.
        handler.removeCallbacks(progressTicker);
        if (started) {
            handler.post(progressTicker);
        }
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null silences every event.
     */
    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void playAsSinger(PlayItemVO song) {
        singer = true;
        play(song);
    }

    public void playAsAudience(PlayItemVO song) {
        singer = false;
        play(song);
    }

    private void play(PlayItemVO song) {
        // Stopping first sends onPlayStopped for the previous song to the current listener before
        // the new file opens.
        stop();
        release();
        File file = DownloadManager.getInstance().getSongFile(song.getSongCode());
        // -1 means no downloaded file exists; -2 below means the file exists but could not be
        // opened or prepared.
        if (file == null) {
            if (listener != null) listener.onOpenError(-1);
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(file.getAbsolutePath());
            // prepare is synchronous, so the duration is known as soon as it returns.
            player.prepare();
        } catch (Exception e) {
            Logger.e("ktv open error," + e.getMessage());
            player.release();
            player = null;
            if (listener != null) listener.onOpenError(-2);
            return;
        }
        // Volume 0 still plays and advances the position, which the ticker keeps reporting.
        float volume = singer ? 1f : 0f;
        player.setVolume(volume, volume);
        // At the natural end the ticker stops and started is cleared before the listener gets
        // onSongEnded and then onPlayStopped. stop is not called, so the player stays allocated
        // until the next play or release.
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTicker);
            started = false;
            if (listener != null) {
                listener.onSongEnded();
                listener.onPlayStopped();
            }
        });
        // Duration and ready are sent before start, so the listener can size its progress display
        // before the first tick.
        if (listener != null) {
            listener.onTotalDuration(player.getDuration());
            listener.onPlayerReady();
        }
        player.start();
        started = true;
        handler.post(progressTicker);
        if (listener != null) listener.onPlayStateChanged(true);
    }

    //重新进入界面时把当前播放状态告诉界面
    public void syncPlayState() {
        if (listener == null || player == null) {
            return;
        }
        listener.onTotalDuration(player.getDuration());
        if (player.isPlaying()) {
            listener.onPlayStateChanged(true);
        } else {
            listener.onPlayPaused();
        }
    }

    //原唱/伴奏：在歌曲的两条音轨间切换，歌曲只有一条音轨时返回false
    public boolean toggleOriginalVocal() {
        if (player == null) {
            return false;
        }
        // Picks the lowest-indexed audio track other than the selected one. For example, with
        // audio tracks at 1 and 2 and track 1 selected, index 1 is skipped and track 2 is chosen;
        // the next call goes back to track 1.
        MediaPlayer.TrackInfo[] tracks = player.getTrackInfo();
        int current = player.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
        for (int i = 0; i < tracks.length; i++) {
            if (i != current && tracks[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                player.selectTrack(i);
                return true;
            }
        }
        return false;
    }

    public void switchTrack() {
        toggleOriginalVocal();
    }

    public void stop() {
        handler.removeCallbacks(progressTicker);
        if (player != null) {
            // Only a playing player is stopped, but onPlayStopped is sent whenever a player
            // exists.
            if (player.isPlaying()) {
                player.stop();
            }
            if (listener != null) listener.onPlayStopped();
        }
        started = false;
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    //离开房间
    public void reset() {
        // Stopping comes first so the current listener still gets onPlayStopped; the listener is
        // cleared only afterwards.
        stop();
        release();
        listener = null;
    }
}
