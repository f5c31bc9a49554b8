/*
 * Renders coin products for a pay dialog. Each row shows the coin count, the price, a label and a
 * style that highlights hot items. bindItem first resets the label to visible, so a recycled row
 * whose label was hidden earlier shows it again when needed. The label and the highlight are
 * decided separately: one by the first-buy flag and description, the other by the hot flag.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.CoinProductVO;

public class PayListDialogAdapter extends BaseQuickAdapter<CoinProductVO, BaseViewHolder> {

    public PayListDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinProductVO item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, CoinProductVO item) {
        LinearLayout linearLayout = helper.getView(R.id.bg_payList);

        TextView zuanshi = helper.getView(R.id.pay_list_zuanshi);
        TextView amount = helper.getView(R.id.pay_list_amount);
        TextView type = helper.getView(R.id.pay_list_type);

        // The diamonds (coins) the product buys, over its price.
        zuanshi.setText(item.getCoins() + "");
        amount.setText(item.getPrice());

        type.setVisibility(View.VISIBLE);
        // First-buy comes first: a first-buy product shows the first-purchase text even when it
        // has its own description.
        if (item.isFirstBuy()) {
            type.setBackgroundResource(R.drawable.bg_item_dialog_pay_list_the_first_exclusive);
            type.setText(getContext().getResources().getString(R.string.the_first_exclusive));
        }else{
            type.setBackgroundResource(R.drawable.bg_item_dialog_pay_list_normal);

            // An empty or null description hides the label, even though its normal background was
            // already set.
            if(TextUtils.isEmpty(item.getDesc())){
                type.setVisibility(View.GONE);
            }else{
                type.setText(item.getDesc());
            }
        }

        // Hot products get the pressed background, with the same accent color on both the coin and
        // price texts. Others get the unpressed background, with a separate color for each text.
        if(item.isHot()){
            linearLayout.setBackgroundResource(R.drawable.bg_item_paylist__pressed);
            zuanshi.setTextColor(getContext().getResources().getColor(R.color.color_00CEBF));
            amount.setTextColor(getContext().getResources().getColor(R.color.color_00CEBF));
        } else {
            linearLayout.setBackgroundResource(R.drawable.bg_item_paylist__unpressed);
            zuanshi.setTextColor(getContext().getResources().getColor(R.color.color_ff0c1424));
            amount.setTextColor(getContext().getResources().getColor(R.color.color_ff99a5b4));
        }
    }



}
