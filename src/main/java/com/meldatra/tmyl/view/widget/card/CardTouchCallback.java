/*
 * Handles the swipe gestures of a RecyclerView card stack through ItemTouchHelper, allowing
 * horizontal swipes and refusing drag-reordering. While a card is dragged, onChildDraw tilts it by
 * its offset and reports that ratio to swipeListener. When a swipe completes, onSwiped removes the
 * item from the shared data list, refreshes the adapter and hands the item over. The list must be
 * the one the adapter shows, since view holder positions index straight into it.
 */
package com.meldatra.tmyl.view.widget.card;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lets the top card of a stack be swiped left or right. A swiped card's item leaves the list and
 * goes to the listener; while dragging, the listener gets how far and which way.
 */
public class CardTouchCallback<T> extends ItemTouchHelper.Callback {

    /**
     * Optional; every use checks it for null, so swipes still remove items when nothing listens.
     */
    public OnCardSwipeListener<T> swipeListener;

    private final RecyclerView.Adapter<?> adapter;
    private final List<T> data;

    public CardTouchCallback(RecyclerView.Adapter<?> adapter, List<T> data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // No drag directions, only left and right swipes.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.itemView.setOnTouchListener(null);
        int position = viewHolder.getLayoutPosition();
        // A negative or stale position (NO_POSITION is -1) ends here without touching the list or
        // calling the listener.
        if (position < 0 || position >= data.size()) {
            return;
        }
        T item = data.remove(position);
        adapter.notifyDataSetChanged();
        if (swipeListener != null) {
            swipeListener.onCardSwiped(viewHolder, item, direction);
            // Checked after the removal, so the last card fires onCardSwiped and then
            // onAllCardsSwiped.
            if (data.isEmpty()) {
                swipeListener.onAllCardsSwiped();
            }
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // With false, ItemTouchHelper doesn't start a swipe by itself from a touch on the item; a
        // swipe begins only through its startSwipe.
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The default draw translates the card by dX and dY; the rotation below is added on top.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        // Offset as a fraction of half the width, clamped to -1..1: with width 1000, dX -250 gives
        // -0.5 and a tilt of -7.5 degrees, while dX 800 gives 1.6, clamped to 1, so 15 degrees.
        float ratio = Math.max(-1f, Math.min(1f, dX / (recyclerView.getWidth() * 0.5f)));
        viewHolder.itemView.setRotation(ratio * 15f);
        if (swipeListener != null) {
            int direction = dX < 0 ? ItemTouchHelper.LEFT : (dX > 0 ? ItemTouchHelper.RIGHT : 0);
            swipeListener.onCardSwiping(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // View holders are reused, so without this reset a recycled card would still appear
        // tilted.
        viewHolder.itemView.setRotation(0f);
    }
}
