/*
 * Shows withdrawal amount choices as tiles; each tile shows the amount, an optional tag, and a
 * look that depends on whether it is the checked one.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.WithdrawItem;
import com.meldatra.tmyl.view.widget.BTextView;

public class V2WithDrawAdapter extends BaseQuickAdapter<WithdrawItem,BaseViewHolder> {
    public V2WithDrawAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawItem item) {
        bindWithdrawItem(helper,item);
    }

    protected void bindWithdrawItem(BaseViewHolder helper, WithdrawItem item){
        BTextView amount = helper.getView(R.id.amount);
        // The amount is joined with a fixed currency suffix, so 10 shows as 10 followed by that
        // suffix.
        amount.setText(item.getAmount()+"元");
        helper.setText(R.id.tag,item.getTag());
        // A null or empty tag hides the tag view; otherwise the view stays visible with the text
        // set just above.
        helper.setGone(R.id.tag,TextUtils.isEmpty(item.getTag()));
        LinearLayout ll_amount = helper.getView(R.id.bg_payList);

        // Checked tiles get the item_v2withdraw background and color_6050FF text; the others get
        // the unpressed background and color_ff0c1424. Both branches reset the look, so a recycled
        // tile never keeps its old state.
        if (item.isCheck()) {
            ll_amount.setBackgroundResource(R.drawable.item_v2withdraw);
            amount.setTextColor(getContext().getResources().getColor(R.color.color_6050FF));
        } else {
            ll_amount.setBackgroundResource(R.drawable.bg_item_paylist__unpressed);
            amount.setTextColor(getContext().getResources().getColor(R.color.color_ff0c1424));
        }

    }
}
