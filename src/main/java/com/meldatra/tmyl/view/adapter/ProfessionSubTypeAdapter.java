/*
 * Binds profession sub-type strings as text rows and marks the one at the stored position as
 * selected. The selection is cleared until a position is set, because -1 matches no row.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;

import java.util.ArrayList;

public class ProfessionSubTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition = -1;

    public ProfessionSubTypeAdapter() {
        super(R.layout.item_profession_sub_type, new ArrayList<>());
    }

    /**
     * The whole list is refreshed so the old row loses its selected state and the new one gains
     * it. The index is compared against each holder's absolute adapter position.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        bindSubTypeItem(holder, item);
    }

    protected void bindSubTypeItem(BaseViewHolder holder, String item) {
        TextView tvSubType = holder.getView(R.id.tv_text);
        tvSubType.setText(item);
        tvSubType.setSelected(selectedPosition == holder.getAbsoluteAdapterPosition());
    }
}
