/*
 * Stacks a fixed number of GiftFrameLayout rows and routes each incoming RoomGiftMessage to one of
 * them. showGift first looks for a showing row whose model matches the gift and raises that row's
 * count. Otherwise the gift joins a first-in first-out queue. showWaiting gives queued gifts to
 * rows that are not animating, and checks again every 300 ms until the queue is empty.
 * setViewCount must come before init, which builds the rows and empties the queue.
 */
package com.meldatra.tmyl.chatroom.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meldatra.tmyl.message.content.RoomGiftMessage;

import java.util.LinkedList;

/**
 * The room's gift banners: a few rows, each showing one gift as it flies in. The same gift from
 * the same sender while its row still shows only raises the count; when every row is busy the
 * gift waits its turn.
 */
public class GiftView extends LinearLayout {

    private static final long QUEUE_CHECK_MS = 300;

    /**
     * Number of rows that init builds; changing it has no effect until init runs again.
     */
    private int viewCount = 1;
    private final LinkedList<RoomGiftMessage> waiting = new LinkedList<>();
    private final Runnable queueCheck = this::showWaiting;

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    //按行数建好横幅
    public void init() {
        removeAllViews();
        waiting.clear();
        for (int i = 0; i < viewCount; i++) {
            GiftFrameLayout row = new GiftFrameLayout(getContext());
            row.setVisibility(INVISIBLE);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void addGift(RoomGiftMessage gift) {
        showGift(gift);
    }

    public void showGift(RoomGiftMessage gift) {
        if (gift == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            GiftFrameLayout row = (GiftFrameLayout) getChildAt(i);
            if (row.isShowing() && row.getModel() != null && row.isSameModel(gift)) {
                // A gift count of 0 is treated as 1, so a message without a count still raises the
                // combo by one.
                row.updateCount(gift.getGiftCount() == 0 ? 1 : gift.getGiftCount(), true);
                return;
            }
        }
        waiting.add(gift);
        showWaiting();
    }

    private void showWaiting() {
        // Any pending check is dropped first, so repeated calls never leave more than one queued
        // check.
        removeCallbacks(queueCheck);
        for (int i = 0; i < getChildCount() && !waiting.isEmpty(); i++) {
            GiftFrameLayout row = (GiftFrameLayout) getChildAt(i);
            // Each free row takes the oldest waiting gift, so one pass can fill several rows.
            if (!row.isAnimating()) {
                row.setModel(waiting.poll());
                row.startFlyAnimation();
            }
        }
        if (!waiting.isEmpty()) {
            // Rows are still busy, so the queue is checked again in 300 ms rather than waiting for
            // a row to report that it is done.
            postDelayed(queueCheck, QUEUE_CHECK_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the repeating check once the view leaves the window.
        removeCallbacks(queueCheck);
    }
}
