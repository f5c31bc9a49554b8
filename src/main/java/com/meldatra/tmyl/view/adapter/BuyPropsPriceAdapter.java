/*
 * Lists the price options for buying a prop and tracks one chosen row by position.
 * setSelectedPosition stores the index and rebinds every row. Each bind marks its container
 * selected only when its own absolute adapter position matches, and getSelectedItem reads the item
 * at that same index from the data.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PropAttribute;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * 购买道具 支付列表
 */
public class BuyPropsPriceAdapter extends BaseQuickAdapter<PropAttribute, BaseViewHolder> {

    public BuyPropsPriceAdapter() {
        super(R.layout.item_buy_props_price, new ArrayList<>());
    }
    /**
     * Starts at 0, so the first option counts as chosen until something is set. getSelectedItem
     * needs this index inside the data range, which an empty list never has.
     */
    private int selectedPosition = 0;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


    public PropAttribute getSelectedItem(){
       return getData().get(selectedPosition);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PropAttribute item) {
       bindPropAttribute(helper,item);
    }

    protected void bindPropAttribute(BaseViewHolder helper, PropAttribute item) {
        helper.setText(R.id.tv_props_price,item.getCoin()+"");
        // The validity days get a day suffix, so 30 renders as 30天.
        helper.setText(R.id.tv_props_deadline,String.format("%s天",item.getValidityTerm().getDays()));
        LinearLayout container = helper.getView(R.id.item_view);
        container.setSelected(selectedPosition == helper.getAbsoluteAdapterPosition());
    }
}
