package com.meldatra.tmyl.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Makes a guide overlay close on the user's touch: a swipe on it skips the guide, a tap
 * dismisses it; either way the guide is then finished.
 */
public class GuideTipHelper {

    public static void attach(View guide, GuideTipListener listener) {
        // onGuideStart fires at attach, before any touch.
        listener.onGuideStart();
        final float[] downY = new float[1];
        guide.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY[0] = event.getY();
                    // Returning true on ACTION_DOWN is what lets this view receive the UP. Touches
                    // do not reach the views beneath it.
                    return true;
                case MotionEvent.ACTION_UP:
                    // A vertical move of more than a tenth of the view's height counts as a swipe:
                    // on a 2000 px view, more than 200 px. onGuideSkip comes before onGuideDismiss
                    // and onGuideFinish.
                    if (Math.abs(event.getY() - downY[0]) > v.getHeight() / 10f) {
                        listener.onGuideSkip();
                    }
                    listener.onGuideDismiss();
                    listener.onGuideFinish();
                    // Dropping the listener makes the callbacks fire only once.
                    v.setOnTouchListener(null);
                    return true;
                // ACTION_CANCEL lands here, so a cancelled gesture finishes nothing.
                default:
                    return true;
            }
        });
    }

    public interface GuideTipListener {
        void onGuideStart();

        void onGuideSkip();

        void onGuideDismiss();

        void onGuideFinish();
    }
}
