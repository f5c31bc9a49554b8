/*
 * Lists gift quantity choices as strings and colors the one that matches the current selection
 * differently. The caller sets the selection through setSelectedNum, which rebinds all rows so the
 * color changes follow.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;

import java.util.ArrayList;

public class SendGiftNumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at "1". The match is by string equality with each item, so "1" and "01" are different
     * choices.
     */
    private String selectedNum = "1";

    public SendGiftNumAdapter() {
        super(R.layout.item_send_gift_num, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindNumItem(helper, item);
    }

    public void setSelectedNum(String selectedNum) {
        // notifyDataSetChanged rebinds every row, so both the old and the new selection get the
        // right color.
        this.selectedNum = selectedNum;
        notifyDataSetChanged();
    }

    protected void bindNumItem(BaseViewHolder helper, String item) {
        TextView mTv = helper.getView(R.id.tv_gift_num);
        mTv.setText(item);
        // TextUtils.equals is null-safe. The matching item gets the first color and every other
        // item gets the second.
        mTv.setTextColor(Color.parseColor(TextUtils.equals(selectedNum, item) ? "#C3C3C3" : "#FE5565"));
    }
}
