package com.meldatra.tmyl.view.widget.card;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Events of a card stack: the top card being dragged (ratio -1..1, direction ItemTouchHelper.LEFT
 * or RIGHT, 0 when centred), a card swiped away with its item, and the stack running empty.
 */
public interface OnCardSwipeListener<T> {
    /**
     * Called on every drawn frame of a swipe, so it should be cheap.
     */
    void onCardSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    /**
     * item is already out of the list when this runs.
     */
    void onCardSwiped(RecyclerView.ViewHolder viewHolder, T item, int direction);

    /**
     * Follows onCardSwiped for the last card.
     */
    void onAllCardsSwiped();
}
