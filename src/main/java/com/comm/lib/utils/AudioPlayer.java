package com.comm.lib.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one voice clip (a URL or a local path) at a time and tells its listener when it starts,
 * how far it got and when it stops.
 */
public class AudioPlayer {

    /** Playback events; onProgress gets the position in milliseconds. */
    public interface PlayListener {
        void onStart();

        void onPause();

        void onResume();

        void onStop();

        void onProgress(int position);
    }

    /**
     * Progress is reported every 200 ms while a clip plays.
     */
    private static final long PROGRESS_INTERVAL = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaPlayer mediaPlayer;

    private PlayListener listener;

    private boolean playing;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The task stops rescheduling itself once playing is false or the player is gone.
            if (playing && mediaPlayer != null) {
                if (listener != null) {
                    listener.onProgress(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public void setPlayListener(PlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerListener(PlayListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Stops what plays now and plays this clip from its start. */
    public void play(String source) {
        // The previous clip is released first, and its listener hears onStop before the new clip
        // loads.
        stop();
        // An empty source only stops what was playing.
        if (source == null || source.isEmpty()) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            player.setDataSource(source);
            player.setOnPreparedListener(mp -> {
                // Ignores a player that a later play() or stop() replaced, so an old clip never
                // starts late.
                if (mediaPlayer != mp) {
                    return;
                }
                mp.start();
                playing = true;
                if (listener != null) {
                    listener.onStart();
                }
                handler.post(progressTask);
            });
            player.setOnCompletionListener(mp -> {
                if (mediaPlayer == mp) {
                    stop();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (mediaPlayer == mp) {
                    stop();
                }
                // Returning true marks the error as handled, so the completion listener isn't
                // called as well.
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            // setDataSource failures land here. stop() releases the half-built player and reports
            // onStop.
            stop();
        }
    }

    /** Stops playback; the listener hears onStop when something was playing or loading. */
    public void stop() {
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        // Cleared before release, so this player's callbacks fail their identity check and do
        // nothing.
        mediaPlayer = null;
        playing = false;
        handler.removeCallbacks(progressTask);
        try {
            // stop() throws in states where playback never started, such as while still preparing.
            player.stop();
        } catch (IllegalStateException ignored) {
            // not started yet
        }
        player.release();
        if (listener != null) {
            listener.onStop();
        }
    }
}
