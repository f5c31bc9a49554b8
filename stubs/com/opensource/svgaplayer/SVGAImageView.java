// Stand-in for SVGAPlayer's view: an ImageView that renders no SVGA frames; a started playback finishes at once and calls the callback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;

    private final Runnable finish = () -> {
        if (clearsAfterStop) {
            clear();
        }
        if (callback != null) {
            callback.onFinished();
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public void setLoops(int loops) {
        // No frames are played, so a playback ends at once whatever the count.
    }

    /**
     * Unlike SVGAPlayer, which plays the frames for the set number of loops before onFinished,
     * this finishes on the next main-thread pass, even with no video item set.
     */
    public void startAnimation() {
        removeCallbacks(finish);
        post(finish);
    }

    /**
     * With andPlay false, SVGAPlayer shows the given frame, while this does nothing.
     */
    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) {
            startAnimation();
        }
    }

    public void stopAnimation(boolean clear) {
        removeCallbacks(finish);
        if (clear) {
            clear();
        }
    }

    public void clear() {
        videoItem = null;
        setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
