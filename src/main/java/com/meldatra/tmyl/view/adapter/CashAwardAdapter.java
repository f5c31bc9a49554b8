/*
 * Renders award rules as a numbered list whose rows are nearly full screen width, each rule given
 * as HTML text.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;

import java.util.List;

public class CashAwardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CashAwardAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindAward(helper, item);
    }

    protected void bindAward(BaseViewHolder helper, String item){
        // Width is screen width minus 60dp; on a 1080px screen at density 3 that is 1080 - 180 =
        // 900px.
        helper.itemView.getLayoutParams().width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 60f);
        // Numbering comes from the layout position plus one, so the row at position 0 shows 1.
        helper.setText(R.id.item_cashaward_index, getContext().getString(R.string.gradle_, helper.getLayoutPosition()+1));
        helper.setText(R.id.item_cashaward_content, Html.fromHtml(item));
    }
}
