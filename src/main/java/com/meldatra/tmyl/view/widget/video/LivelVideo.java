package com.meldatra.tmyl.view.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Holds the picture of a pulled live stream: a TextureView the player renders into, over a
 * background image that shows while nothing is playing.
 */
public class LivelVideo extends FrameLayout {

    private TextureView textureView;

    public LivelVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stream surface fills the frame, over the background set by setLiveVideoBackGround.
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void setLiveVideoBackGround(int resId) {
        setBackgroundResource(resId);
    }

    /** Drops the old surface and puts a fresh one in its place for the next stream. */
    public void release() {
        // A TextureView taken earlier from getTextureView is no longer shown, so callers must
        // fetch the new one after release.
        removeView(textureView);
        textureView = new TextureView(getContext());
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
