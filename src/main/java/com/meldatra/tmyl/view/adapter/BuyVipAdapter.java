/*
 * Binds VIP plans into rows: a recommend badge for hot plans, a highlighted background for the
 * selected plan, the plan name, the per-day text and the price with a currency sign.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.VipItem;

import java.util.List;

public class BuyVipAdapter extends BaseQuickAdapter<VipItem, BaseViewHolder> {

    public BuyVipAdapter(int layoutResId, List<VipItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipItem item) {
        bindVipItem(helper, item);
    }

    protected void bindVipItem(BaseViewHolder helper, VipItem item){
        helper.setGone(R.id.item_buyvip_recommend, !item.isHot());
        // Selection is read from the item on each bind, so a change to it shows only after the row
        // is rebound.
        helper.setBackgroundResource(R.id.item_buyvip_rl, item.isSelected() ? R.drawable.bg_buyvip_hot : R.drawable.bg_rect_white_bd_gray_rad12);
        helper.setText(R.id.item_buyvip_time, item.getName());
        helper.setText(R.id.item_buyvip_price, item.getPreDay());
        helper.setText(R.id.item_buyvip_price_unit, "￥" + item.getPrice());
    }
}
