/*
 * Shows exchangeable talent rewards as cards with an icon, a title, a coin price and the remaining
 * exchange count, each card sized to about half the screen width.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.TalentRewardVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class ExchangeCoinAdapter extends BaseQuickAdapter<TalentRewardVO, BaseViewHolder> {

    public ExchangeCoinAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentRewardVO item) {
        bindItem(helper, item);
    }

    /**
     * Card width is half the screen minus 30dp; e.g. a 1080px screen at density 3 gives 540 - 90 =
     * 450px.
     */
    protected void bindItem(BaseViewHolder helper, TalentRewardVO item) {
        ((LinearLayout) helper.getView(R.id.item_exchangecoin_ll)).getLayoutParams().width =
                DensityUtil.getScreenWidth(getContext()) / 2 - com.comm.lib.util.DensityUtil.dp2px(getContext(), 30.0F);
        ImageLoader.loadImage(item.getIcon(), (ImageView) helper.getView(R.id.item_exchangecoin_img));
        helper.setText(R.id.item_exchangecoin_title, item.getTitle());
        // The price is the coin count followed by the gold string, and the count line formats
        // getCanExchange into count_of_exchange_gold.
        helper.setText(R.id.item_exchangecoin_price, item.getCoins() + getContext().getString(R.string.gold));
        helper.setText(R.id.item_exchangecoin_count, getContext().getString(R.string.count_of_exchange_gold, item.getCanExchange()));
    }

}
