/*
 * Binds profession categories as text rows and marks one as selected by position. The selection
 * starts at 0, so the first row is highlighted before any choice is made.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.ProfessionBean;

import java.util.ArrayList;

public class ProfessionTypeAdapter extends BaseQuickAdapter<ProfessionBean, BaseViewHolder> {
    private int selectedPosition = 0;

    public ProfessionTypeAdapter() {
        super(R.layout.item_profession_type, new ArrayList<>());
    }

    /**
     * Refreshes every row because both the previously selected and the newly selected rows must
     * rebind. Passing a position outside the list leaves no row selected.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ProfessionBean item) {
        bindTypeItem(holder, item);
    }

    protected void bindTypeItem(BaseViewHolder holder, ProfessionBean item) {
        TextView tvType = holder.getView(R.id.tv_text);
        tvType.setText(item.getName());
        tvType.setSelected(selectedPosition == holder.getAbsoluteAdapterPosition());
    }

}
