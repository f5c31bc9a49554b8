/*
 * Centres each laid-out item in the RecyclerView and shapes the stack through scale and vertical
 * offset, not through position. Each layout pass scraps every child and rebuilds the stack from
 * the first items, so removing the top item moves every card up one level. The ItemTouchHelper
 * given must be attached to the same RecyclerView, because touching the top card hands its holder
 * to that helper to swipe.
 */
package com.meldatra.tmyl.view.widget.card;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out as a stack of cards: the first item on top, up to three more behind it, each
 * a little smaller and lower. Touching the top card starts its swipe.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {

    /**
     * At most this many cards are added. Items further on are not laid out until earlier ones are
     * removed.
     */
    private static final int SHOW_MAX = 4;
    private static final float SCALE_GAP = 0.05f;

    private final RecyclerView recyclerView;
    private final ItemTouchHelper touchHelper;

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper touchHelper) {
        this.recyclerView = recyclerView;
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Items without layout params of their own fill the whole RecyclerView.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), SHOW_MAX);
        // Added from the back, so the first item is added last and drawn above the others.
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            // Example: a 1000-pixel-wide card in a 1080-pixel list leaves 80 pixels, so the card
            // starts 40 pixels in from the left.
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view));
            // Positions 0 to 3 give levels 0, 1, 2, 2. That means scales of 1, 0.95, 0.90, 0.90
            // and, for a 900-pixel card, offsets of 0, 30, 60, 60, so the fourth card sits exactly
            // behind the third until it moves up.
            int level = Math.min(position, SHOW_MAX - 2);
            // Set on every pass because a reused view keeps the scale and offset of the place it
            // had before.
            view.setScaleX(1 - SCALE_GAP * level);
            view.setScaleY(1 - SCALE_GAP * level);
            view.setTranslationY(level * view.getMeasuredHeight() / 30f);
            if (position == 0) {
                view.setOnTouchListener((v, event) -> {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        touchHelper.startSwipe(recyclerView.getChildViewHolder(v));
                    }
                    // Returning false leaves the event to the view and the RecyclerView as usual.
                    return false;
                });
            } else {
                // A view that was on top before may now be lower, so its old listener is removed.
                view.setOnTouchListener(null);
            }
        }
    }
}
