package com.meldatra.tmyl.callback;

import com.opensource.svgaplayer.SVGACallback;

/**
 * An SVGA player callback that only reports the end of the animation.
 */
public interface SvgaCallback extends SVGACallback {
    void onAnimationFinished();

    default void onFinished() {
        onAnimationFinished();
    }

    default void onPause() {
    }

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }
}
