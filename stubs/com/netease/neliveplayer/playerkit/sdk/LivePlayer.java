// Stand-in for the NetEase live player kit (not available here): keeps a stream's play state and view; no stream
// can be pulled here, so nothing is drawn.
package com.netease.neliveplayer.playerkit.sdk;

import android.view.TextureView;

import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LivePlayer {
    private final String url;
    private final VideoOptions options;
    private final List<LivePlayerObserver> observers = new CopyOnWriteArrayList<>();
    private TextureView renderView;
    private VideoScaleMode scaleMode = VideoScaleMode.NONE;
    private boolean playing;
    private boolean pausedInBackground;

    LivePlayer(String url, VideoOptions options) {
        this.url = url;
        this.options = options == null ? new VideoOptions() : options;
    }

    /**
     * Only sets a flag; no stream is pulled and observers never hear of errors.
     */
    public void start() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void registerPlayerObserver(LivePlayerObserver observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void setupRenderView(TextureView view, VideoScaleMode mode) {
        renderView = view;
        scaleMode = mode;
    }

    /** Playback goes on in the background only when the options allow it. */
    public void onActivityStop(boolean mute) {
        if (playing && !options.isPlayLongTimeBackground) {
            playing = false;
            pausedInBackground = true;
        }
    }

    public void onActivityResume(boolean mute) {
        if (pausedInBackground) {
            pausedInBackground = false;
            playing = true;
        }
    }
}
