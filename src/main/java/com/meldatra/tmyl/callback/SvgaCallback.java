package com.meldatra.tmyl.callback;

import com.opensource.svgaplayer.SVGACallback;

/**
 * An SVGA player callback that reports the end of the animation as onAnimationFinished.
 */
public interface SvgaCallback extends SVGACallback {
    void onAnimationFinished();

    /**
     * Overriding onFinished directly would stop onAnimationFinished from being called.
     */
    @Override
    default void onFinished() {
        onAnimationFinished();
    }
}
