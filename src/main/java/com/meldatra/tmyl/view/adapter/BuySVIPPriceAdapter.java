/*
 * Renders the membership price options, with the layout and the list supplied by the caller. The
 * SVipVersion given at construction only changes the unit word of the bonus line. The selected
 * look comes from each VipItem's own isSelected flag, not from the adapter.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.SVipVersion;
import com.meldatra.tmyl.bean.response.VipItem;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 购买会员 支付列表
 */
public class BuySVIPPriceAdapter extends BaseQuickAdapter<VipItem, BaseViewHolder> {
    private SVipVersion svipVersion;

    public BuySVIPPriceAdapter(int layoutResId, List<VipItem> data, SVipVersion vipVersion) {
        super(layoutResId, data);
        this.svipVersion = vipVersion;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, VipItem item) {
      bindVipItem(helper,item);
    }

    protected void bindVipItem(BaseViewHolder helper, VipItem item) {
        helper.setBackgroundResource(R.id.item_buy_svip_p_rl,
                item.isSelected() ? R.drawable.bg_buy_svip_checked : R.drawable.bg_buy_svip_uncheck);

        // Appending an empty string turns the value into text, so a null tag or name shows as the
        // word null.
        helper.setText(R.id.item_buy_svip_p_save,item.getTag()+"");
        helper.setText(R.id.item_buy_svip_p_dur,item.getName()+"");

        String unit = svipVersion == SVipVersion.V1_0 ? "钻石" : "聊天券";
        // A null bonus amount prints as 0. For example, 100 extra coins reads 送100钻石 under V1_0
        // and 送100聊天券 under any other version.
        helper.setText(R.id.item_buy_svip_p_give,String.format("送%d%s", item.getExtraCoins() == null ? 0 : item.getExtraCoins(), unit));
        helper.setText(R.id.item_buy_svip_p_price,item.getPreMonth()+"");
    }

}
