/*
 * Binds each date to a row that shows its type, and reports taps on the row's apply button through
 * the library's child-click listener.
 */
package com.meldatra.tmyl.view_v2.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.DatingBean;

/**
 * Dates on offer: each date's type, with an apply button.
 */
public class V2DatingAdapter extends BaseQuickAdapter<DatingBean, BaseViewHolder> {

    public V2DatingAdapter() {
        super(R.layout.item_v2dating);
        // Registered so that a tap on apply reaches the item-child-click listener with the row's
        // position.
        addChildClickViewIds(R.id.item_v2dating_apply);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DatingBean item) {
        holder.setText(R.id.item_v2dating_type, item.getType());
    }
}
