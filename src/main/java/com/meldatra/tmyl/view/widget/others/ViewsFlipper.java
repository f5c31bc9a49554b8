/*
 * Turns a BaseAdapter into the children of a ViewFlipper and animates each change. setAdapter
 * registers a data observer, and each reported data change, like each new adapter, rebuilds all
 * children through fill. setOrientation chooses the slide-in and slide-out animations. showNext
 * reports the index now displayed to the listener.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

/**
 * A ViewFlipper fed by an adapter: one child per item, flipped in turn, sliding up (vertical
 * orientation) or sideways. The listener hears which item is shown after each flip.
 */
public class ViewsFlipper extends ViewFlipper {

    private BaseAdapter adapter;
    private OnViewFlipperChangeListener listener;
    /**
     * Rebuilds the children whenever the adapter reports a data change.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public ViewsFlipper(Context context) {
        super(context);
        // Installs the vertical slide animations as the default.
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregisters from the old adapter so its changes no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fill();
    }

    private void fill() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Earlier children are all removed first. Each item then gets a fresh view, since no
            // convertView is passed.
            addView(adapter.getView(i, null, this));
        }
    }

    /** LinearLayout.VERTICAL slides items up, HORIZONTAL slides them in from the right. */
    public void setOrientation(int orientation) {
        boolean vertical = orientation == LinearLayout.VERTICAL;
        // Vertical: the new view rises from one own height below. Horizontal: it comes in from one
        // own width to the right.
        Animation in = vertical ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        // The old view leaves upward by its own height, or leftward by its own width, both over
        // 500 ms.
        Animation out = vertical ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setFlipInterval(long milliseconds) {
        // Passes the value on as an int to ViewFlipper's own setter.
        setFlipInterval((int) milliseconds);
    }

    public void setOnViewFlipperChangeListener(OnViewFlipperChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void showNext() {
        super.showNext();
        if (listener != null) {
            // Read after super.showNext, so the listener gets the index now showing. After the
            // last child this is 0, because the flipper wraps around.
            listener.onChange(getDisplayedChild());
        }
    }

    public interface OnViewFlipperChangeListener {
        void onChange(int position);
    }
}
