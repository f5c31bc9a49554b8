/*
 * Lists membership products that can be bought, each with a name, a price and a bonus line, and
 * highlights the selected product with its own background and price colour. The selected flag
 * lives on each product, so the caller changes it and refreshes the list to move the highlight.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.ProductVO;

import java.util.List;

public class AristocraticVipAdapter extends BaseQuickAdapter<ProductVO, BaseViewHolder> {

    public AristocraticVipAdapter(int layoutResId, @Nullable List<ProductVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductVO item) {
        bindProduct(helper, item);
    }

    protected void bindProduct(BaseViewHolder holder, ProductVO productVO){
        // The recommend badge is hidden unless the product is flagged as recommended.
        holder.setGone(R.id.item_buyvip_recommend,!productVO.getRec());
        holder.setBackgroundResource(R.id.item_buyvip_rl, productVO.isSelected()? R.drawable.bg_aristocratic_hot: R.drawable.bg_rect_white_bd_gray_rad12);
        holder.setText(R.id.item_buyvip_time,productVO.getName());
        holder.setText(R.id.item_buyvip_price,productVO.getPrice());
        TextView price = holder.getView(R.id.item_buyvip_price);
        int color = productVO.isSelected() ? getContext().getResources().getColor(R.color.color_FF8C2D) : getContext().getResources().getColor(R.color.text_common_gray);
        price.setTextColor(color);
        // The bonus label wraps the extra coin count in fixed Chinese text; for 100 it gives
        // "赠100钻".
        holder.setText(R.id.item_buyvip_price_unit,"赠"+productVO.getExtraCoins()+"钻");

    }
}
