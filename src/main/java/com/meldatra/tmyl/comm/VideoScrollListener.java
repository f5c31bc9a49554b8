package com.meldatra.tmyl.comm;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For a paged video list: when the list comes to rest, reports the position of the page it
 * snapped to.
 */
public class VideoScrollListener extends RecyclerView.OnScrollListener {
    private final PagerSnapHelper snapHelper;
    private final PageListener listener;

    public VideoScrollListener(PagerSnapHelper snapHelper, PageListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only a list at rest is reported; dragging and settling are ignored. Without a layout
        // manager there is no page to find.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
            return;
        }
        View snapped = snapHelper.findSnapView(recyclerView.getLayoutManager());
        // findSnapView returns null when the list has no children, and then nothing is reported.
        if (snapped != null) {
            listener.onPage(recyclerView.getLayoutManager().getPosition(snapped));
        }
    }

    /**
     * Told the position of the page the list rests on.
     */
    public interface PageListener {
        void onPage(int position);
    }
}
