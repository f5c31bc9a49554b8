/*
 * Binds each recharge product in the list to one row, showing its title and its price with a
 * localized currency suffix. Each row is styled as selected or unselected from the product's own
 * select flag. The selection state lives in the product objects, so code that changes it must
 * refresh the adapter before the new styling appears. A bonus badge is shown only when the product
 * carries a non-zero extra coin amount.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.CoinProductVO;

import java.util.List;

public class RechargeCenterDiamondDialogAdapter extends BaseQuickAdapter {

    public RechargeCenterDiamondDialogAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The framework passes each item as a plain Object, and this cast assumes the list holds
        // only CoinProductVO entries.
        bindDiamond(baseViewHolder, (CoinProductVO) o);
    }

    protected void bindDiamond(BaseViewHolder baseViewHolder, CoinProductVO data) {
        TextView stone = baseViewHolder.getView(R.id.pay_diamond);
        TextView price = baseViewHolder.getView(R.id.pay_price);
        LinearLayout background = baseViewHolder.getView(R.id.bg_selected);
        RelativeLayout topPreferential = baseViewHolder.getView(R.id.top_preferential_layout);
        TextView gifts = baseViewHolder.getView(R.id.preferential_layout_gifts);
        stone.setText(data.getTitle());
        price.setText(data.getPrice() + getContext().getString(R.string.yuan));

        // Each branch sets the background and both text colors because rows are recycled. If only
        // one branch set them, a reused row would keep the previous product's highlight.
        if (data.isSelect()) {
            background.setBackgroundResource(R.drawable.bg_item_paylist__pressed);
            stone.setTextColor(getContext().getResources().getColor(R.color.color_00CEBF));
            price.setTextColor(getContext().getResources().getColor(R.color.color_00CEBF));
        } else {
            background.setBackgroundResource(R.drawable.bg_item_paylist__unpressed);
            stone.setTextColor(getContext().getResources().getColor(R.color.color_ff0c1424));
            price.setTextColor(getContext().getResources().getColor(R.color.color_ff99a5b4));
        }

        if (data.getExtraCoins() != 0) {
            topPreferential.setVisibility(View.VISIBLE);
            // For example, with 50 extra coins the label is the gift prefix string, then 50, then
            // the unit suffix string.
            gifts.setText(getContext().getString(R.string.a_gift) + data.getExtraCoins() + getContext().getString(R.string.drill));
        } else {
            // INVISIBLE keeps the badge's space in the layout, whereas GONE would remove it.
            topPreferential.setVisibility(View.INVISIBLE);
        }
    }
}
