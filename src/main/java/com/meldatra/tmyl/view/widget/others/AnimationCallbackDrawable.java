/*
 * Wraps another frame animation so subclasses hear when it starts and ends. The constructor copies
 * every frame with its duration and makes the run one-shot. start adds up the durations and posts
 * onAnimationEnd on the main thread after that total.
 */
package com.meldatra.tmyl.view.widget.others;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays the frames of another AnimationDrawable once and tells when the run starts and ends.
 */
public abstract class AnimationCallbackDrawable extends AnimationDrawable {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public AnimationCallbackDrawable(AnimationDrawable source) {
        for (int i = 0; i < source.getNumberOfFrames(); i++) {
            addFrame(source.getFrame(i), source.getDuration(i));
        }
        setOneShot(true);
    }

    @Override
    public void start() {
        super.start();
        onAnimationStart();
        int total = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            total += getDuration(i);
        }
        // Drops an end still pending from an earlier start, so a restart reports one end, timed
        // from the latest start. For example, 10 frames of 100 ms end 1000 ms later.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::onAnimationEnd, total);
    }

    public abstract void onAnimationStart();

    public abstract void onAnimationEnd();
}
