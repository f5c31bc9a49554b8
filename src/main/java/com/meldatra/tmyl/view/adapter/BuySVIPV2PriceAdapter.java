/*
 * Binds the price cards of the second membership purchase screen, one per SVipMidVO. Selection
 * lives in each item's defaultSelect flag, which selectDefaultPrice sets for one position after
 * clearing the rest. The color theme and the price count-up duration are adapter fields read on
 * every bind. Both public setters change that duration before notifyDataSetChanged: it is 0 after
 * a selection change and 500 after a theme change.
 */
package com.meldatra.tmyl.view.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.SVipMidVO;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.view.widget.others.ScrollingNumTextView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * @Desc 购买SVIPV2界面用
 */
public class BuySVIPV2PriceAdapter extends BaseQuickAdapter<SVipMidVO, BaseViewHolder> {
    /**
     * True picks the orange price colors and, for auto-pay cards, the Ty amount fields. False
     * picks green and the Bty fields.
     */
    private boolean useOrangeTheme = true;
    /**
     * This duration is handed to the price view on each bind. It keeps its last value for later
     * binds, including those caused by scrolling, until a setter changes it.
     */
    private long animTime = 0L;

    public BuySVIPV2PriceAdapter() {
        super(R.layout.item_buy_svip_v2_price, new ArrayList<>());
    }


    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }

    /**
     * position must index the current data or the list throws. Every flag is cleared first, so
     * exactly one card ends up selected.
     */
    public void selectDefaultPrice(int position) {
        for (SVipMidVO svip : getData()) {
            svip.setDefaultSelect(false);
        }
        // The selection rebind gets zero duration, so it does not reuse the count-up time left by
        // a theme change.
        animTime = 0;
        getData().get(position).setDefaultSelect(true);
        notifyDataSetChanged();
    }

    public void setPriceTheme(boolean useOrangeTheme) {
        this.useOrangeTheme = useOrangeTheme;
        animTime = 500;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SVipMidVO item) {
        bindMidVo(helper, item);
    }


    @SuppressLint("SetTextI18n")
    protected void bindMidVo(BaseViewHolder helper, SVipMidVO item) {
        TextView sendCoin = helper.getView(R.id.tv_send_coin);
        BTextView title = helper.getView(R.id.tv_svip_product_title);
        ConstraintLayout bgProduct = helper.getView(R.id.ctl_bg_price);
        ScrollingNumTextView price = helper.getView(R.id.tv_svip_product_price);
        TextView priceUnit = helper.getView(R.id.tv_svip_product_price_unit);
        TextView desc = helper.getView(R.id.tv_svip_product_desc);
        if (item.isDefaultSelect()){
            sendCoin.setTextColor(Color.parseColor("#FFFFFF"));
            sendCoin.setBackgroundResource(R.drawable.bg_svipv2_send_coin_press);
            bgProduct.setSelected(true);
        }else {
            sendCoin.setTextColor(Color.parseColor("#B67B48"));
            sendCoin.setBackgroundResource(R.drawable.bg_svipv2_send_coin_nor);
            bgProduct.setSelected(false);
        }
        sendCoin.setText(item.getDesc());
        // Posted to run after the current message-loop pass. It sets selected on the coin text for
        // every card, whatever isDefaultSelect says; only the coin text's color and background
        // follow the selection.
        sendCoin.post(() -> markSelected(sendCoin));

        title.setText(item.getTitle());
        price.setDuration(animTime);
        // Auto-pay cards take both the amount and the description from the theme's field pair:
        // getAmount and getTyJsAmount for orange, getBtyAmount and getBtyJsAmount for green.
        if (item.isAutoPay()) {
            if (useOrangeTheme) {
                price.animateFromTo("0", item.getAmount() + "");
                price.setTextColor(Color.parseColor("#ff8237"));
                priceUnit.setTextColor(Color.parseColor("#ff8237"));
                if (TextUtils.isEmpty(item.getTyJsAmount())) {
                    // INVISIBLE rather than GONE keeps the space the description would take.
                    desc.setVisibility(View.INVISIBLE);
                } else {
                    desc.setText(item.getTyJsAmount());
                    desc.setVisibility(View.VISIBLE);
                }
            } else {
                price.animateFromTo("0", item.getBtyAmount() + "");
                price.setTextColor(Color.parseColor("#00B259"));
                priceUnit.setTextColor(Color.parseColor("#00B259"));
                if (TextUtils.isEmpty(item.getBtyJsAmount())) {
                    desc.setVisibility(View.INVISIBLE);
                } else {
                    desc.setText(item.getBtyJsAmount());
                    desc.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Cards without auto-pay always show getAmount and getTyJsAmount, and the theme only
            // changes the price colors.
            if (useOrangeTheme) {
                price.setTextColor(Color.parseColor("#ff8237"));
                priceUnit.setTextColor(Color.parseColor("#ff8237"));
            } else {
                price.setTextColor(Color.parseColor("#00B259"));
                priceUnit.setTextColor(Color.parseColor("#00B259"));
            }
            price.animateFromTo("0", item.getAmount() + "");

            if (TextUtils.isEmpty(item.getTyJsAmount())) {
                desc.setVisibility(View.INVISIBLE);
            } else {
                desc.setText(item.getTyJsAmount());
                desc.setVisibility(View.VISIBLE);
            }
        }
    }

    private static void markSelected(final TextView box) {
        box.setSelected(true);
    }
}
