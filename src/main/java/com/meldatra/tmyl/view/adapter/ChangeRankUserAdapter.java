/*
 * Shows plain strings, each put as-is into the single text view of an
 * item_room_rank_user_list_filter row. The list starts empty, and the adapter holds no other
 * state.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ChangeRankUserAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChangeRankUserAdapter() {
        super(R.layout.item_room_rank_user_list_filter, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        bindText(helper,item);
    }


    protected void bindText(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_tv,item);
    }
}
