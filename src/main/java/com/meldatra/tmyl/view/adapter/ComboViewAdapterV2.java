/*
 * Binds membership plan items into a three-per-row grid, showing each plan's price for the
 * currently chosen payment method. The price shown follows the adapter-wide payType once one has
 * been set, and otherwise each item's own default pay type. setPayType stores the choice and
 * rebinds every row. Selection lives on the items themselves, and getSelectedItem scans the list
 * for it.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.response.VipItem;

import java.util.List;

public class ComboViewAdapterV2 extends BaseQuickAdapter<VipItem, BaseViewHolder> {

    /**
     * Null until setPayType is called; while it is null, each row falls back to its item's default
     * pay type.
     */
    private PayEnums payType;

    public ComboViewAdapterV2(int layoutResId, List<VipItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipItem item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, VipItem item) {
        // Item width is a third of the screen minus 30dp of margin; e.g. a 1080px screen at
        // density 3 gives (1080 - 90) / 3 = 330px.
        helper.itemView.getLayoutParams().width = (DensityUtil.getScreenWidth(getContext()) - DensityUtil
                .dp2px(getContext(), 30.0F)) / 3;
        helper.itemView.setSelected(item.isSelected());
        helper.setText(R.id.item_buyvipv2_combo_dur, item.getName());
        String price = null;
        // WX_PLUGIN_PAY and WX_PLUGIN_PAY2 share the plugin price; a pay type not listed here
        // leaves price null.
        switch (payType == null ? item.getDefaultSelectPayType() : payType) {
            case WX_PAY:
                price = item.getPrice();
                break;
            case WX_PLUGIN_PAY:
            case WX_PLUGIN_PAY2:
                price = item.getWxPluginPrice();
                break;
            case ALI_PAY:
                price = item.getAliPayPrice();
                break;
            case ALI_PAY_BAK:
                price = item.getAliPayBakPrice();
                break;
        }
        helper.setText(R.id.item_buyvipv2_combo_price, price);
        helper.setText(R.id.item_buyvipv2_combo_price_month, item.getPreDay());
        helper.setText(R.id.item_buyvipv2_combo_price_discounts, item.getDesc());
        helper.setGone(R.id.item_buyvipv2_recommend, !item.isHot());
    }

    /**
     * Calls notifyDataSetChanged so every visible row re-reads its price for the new method.
     */
    public void setPayType(PayEnums payType) {
        this.payType = payType;
        notifyDataSetChanged();
    }

    /**
     * Returns the first item whose selected flag is set, or null when none is selected or the list
     * is empty.
     */
    public VipItem getSelectedItem() {
        for (VipItem item : getData()) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

}
