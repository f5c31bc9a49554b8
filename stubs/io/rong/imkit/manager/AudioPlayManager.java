// Stand-in for RongCloud IMKit (IM service, not available here): plays one voice clip at a time with MediaPlayer.
package io.rong.imkit.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private MediaPlayer player;
    private Uri playing;
    private IAudioPlayListener listener;
    private boolean inVoipMode;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    /** While a call runs no clip is played. */
    public void setInVoipMode(boolean inVoipMode) {
        this.inVoipMode = inVoipMode;
        if (inVoipMode) {
            stopPlay();
        }
    }

    public void startPlay(Context context, final Uri uri, boolean loop, IAudioPlayListener listener) {
        stopPlay();
        if (inVoipMode || uri == null) {
            return;
        }
        this.listener = listener;
        this.playing = uri;
        player = new MediaPlayer();
        player.setLooping(loop);
        player.setOnCompletionListener(mp -> {
            IAudioPlayListener l = this.listener;
            release();
            if (l != null) {
                l.onComplete(uri);
            }
        });
        try {
            player.setDataSource(context, uri);
            player.prepare();
            player.start();
            if (listener != null) {
                listener.onStart(uri);
            }
        } catch (IOException | RuntimeException e) {
            stopPlay();
        }
    }

    public void stopPlay() {
        IAudioPlayListener l = listener;
        Uri uri = playing;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
        }
        release();
        if (l != null) {
            l.onStop(uri);
        }
    }

    private void release() {
        if (player != null) {
            player.release();
        }
        player = null;
        playing = null;
        listener = null;
    }
}
