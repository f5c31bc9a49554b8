/*
 * RecyclerView adapter whose rows are all inflated from item_login with one background image.
 * Binding changes nothing, so every position shows identical content no matter how many rows are
 * scrolled through.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;

public class ItemLoginAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public class ItemLoginHolder extends RecyclerView.ViewHolder {
        ImageView itemBackground;

        public ItemLoginHolder(View itemView) {
            super(itemView);
            // Cached for the row, but nothing in this adapter writes to it.
            this.itemBackground = (ImageView) itemView.findViewById(R.id.item_bg);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemLoginHolder, int i) {
        bindHolder((ItemLoginHolder) itemLoginHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public ItemLoginHolder createHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The view type is
        // ignored since all rows are alike.
        return new ItemLoginHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_login, viewGroup, false));
    }

    /**
     * Left empty, so the position has no effect and each row keeps the look from its layout.
     */
    public void bindHolder(ItemLoginHolder itemLoginHolder, int i) {
    }

    // Practically endless so the list can keep scrolling
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
