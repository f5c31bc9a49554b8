package com.comm.lib.view.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the rows of a vertical list: this many pixels under each row but the last
 * (1px when none is given).
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public ListItemDecoration(Context context) {
        this(context, 1);
    }

    public ListItemDecoration(Context context, int spacing) {
        // Taken as given, with no 1px minimum like DividerDecoration's.
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items, positions 0 to 3 get the spacing. The last row and views with no adapter
        // position get none.
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? spacing : 0);
    }
}
