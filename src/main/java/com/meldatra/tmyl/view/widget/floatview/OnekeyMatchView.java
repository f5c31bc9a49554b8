package com.meldatra.tmyl.view.widget.floatview;

import android.content.Context;
import android.view.ViewGroup;

import com.imuxuan.floatingview.FloatingMagnetView;

/**
 * The floating, draggable one-key-match badge: the one-key-match view inside a magnet view that
 * sticks to the screen edge.
 */
public class OnekeyMatchView extends FloatingMagnetView {

    public OnekeyMatchView(Context context) {
        super(context);
        // The one-key-match view is the only child, sized to its own content.
        addView(new OneKeyMatchMaleView(context),
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
