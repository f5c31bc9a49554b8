/*
 * A convenientbanner page that shows one group of gifts in a four-column grid. initView builds the
 * RecyclerView and an inline adapter once per page view. updateUI then replaces the adapter's list
 * with the group given for that page.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GiftListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner page with one group of gifts, each with its name and price in coins.
 */
public class GiftListHolder extends Holder {
    private RecyclerView recyclerView;
    private BaseQuickAdapter<GiftListResponse, BaseViewHolder> adapter;

    /** groups are all the pages of the banner; each page shows the group it is given. */
    public GiftListHolder(View view, List<List<GiftListResponse>> groups) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.viewholder_giftlist_recycler);
        // The adapter starts with an empty list, so the grid stays empty until updateUI supplies a
        // group.
        adapter = new BaseQuickAdapter<GiftListResponse, BaseViewHolder>(R.layout.item_gift_list, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, GiftListResponse item) {
                holder.setText(R.id.item_gift_list_title, item.getTitle());
                // The price is turned into text because an int passed to setText would be taken as
                // a resource id.
                holder.setText(R.id.item_gift_list_coins, String.valueOf(item.getCoins()));
            }
        };
        // With four columns, a group of eight gifts fills two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        recyclerView.setAdapter(adapter);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void updateUI(Object obj) {
        // obj must be a List of GiftListResponse. The cast is unchecked, so a wrong element type
        // fails only when convert reads an item.
        adapter.setList((List<GiftListResponse>) obj);
    }
}
