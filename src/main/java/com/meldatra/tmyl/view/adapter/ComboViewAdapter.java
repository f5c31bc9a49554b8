/*
 * Binds VIP plan combos into cards sized three per screen width, each showing duration, a
 * phone-fee badge, a price that follows the chosen payment method, per-day text, a discount note
 * and a recommend badge. setPayType stores the method and rebinds all cards; until then each card
 * uses its own default pay type. getSelectedItem reads the chosen plan from the items' own
 * selected flags.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.response.VipItem;

public class ComboViewAdapter extends BaseQuickAdapter<VipItem, BaseViewHolder> {

    private PayEnums payType;

    protected ComboViewAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipItem item) {
        bindCombo(helper, item);
    }

    protected void bindCombo(BaseViewHolder helper, VipItem item){
        // Integer division of screen width minus 30dp: on a 1080px screen at density 3, (1080 -
        // 90) / 3 = 330px per card.
        helper.itemView.getLayoutParams().width = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 30f)) / 3;
        // Marks the card view selected when the item is, so state-dependent backgrounds on the
        // card follow the item's flag.
        helper.itemView.setSelected(item.isSelected());
        helper.setText(R.id.item_buyvip_combo_dur, item.getName());
        helper.setGone(R.id.item_buyvip_combo_telfee, !item.getTelephoneFee());
        PayEnums curSelectType = payType;
        if (curSelectType == null) {
            curSelectType = item.getDefaultSelectPayType();
        }
        String price = null;
        switch (curSelectType) {
            case WX_PAY:
                price = item.getPrice();
                break;
            case ALI_PAY:
                price = item.getAliPayPrice();
                break;
            case WX_PLUGIN_PAY:
            case WX_PLUGIN_PAY2:
                price = item.getWxPluginPrice();
                break;
            case UNION_PAY:
                price = item.getUnionPayPrice();
                break;
            case ALI_PAY_BAK:
                price = item.getAliPayBakPrice();
                break;
        }
        helper.setText(R.id.item_buyvip_combo_price, price);
        helper.setText(R.id.item_buyvip_combo_price_month, item.getPreDay());
        helper.setText(R.id.item_buyvip_combo_price_discounts, item.getDesc());
        helper.setGone(R.id.item_buyvip_recommend, !item.isHot());

    }

    public void setPayType(PayEnums payType) {
        this.payType = payType;
        notifyDataSetChanged();
    }

    /**
     * Returns the first item flagged selected, or null when none is.
     */
    public VipItem getSelectedItem(){
        for (VipItem vipItem : getData()){
            if (vipItem.isSelected()) return vipItem;
        }
        return null;
    }
}
