/*
 * Shows gifts with icon, title and diamond price, with at most one row highlighted. The chosen row
 * is held by position in selectedPosition. bindReserveGift compares each row's absolute position
 * with it to choose the highlighted or plain background and text color.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.ArrayList;

public class ReservePriceGiftAdapter extends BaseQuickAdapter<GiftVO, BaseViewHolder> {

    public ReservePriceGiftAdapter() {
        super(R.layout.item_reserve_price_gift, new ArrayList<>());
    }

    /**
     * The value -1 means nothing is selected, since no row has a negative position.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        // An unchanged value returns without redrawing. Any change, including a change back to -1,
        // rebinds every row through notifyDataSetChanged.
        if (this.selectedPosition == selectedPosition) {
            return;
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftVO item) {
        bindReserveGift(helper, item);
    }

    protected void bindReserveGift(BaseViewHolder helper, GiftVO item) {
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        TextView textView = helper.getView(R.id.tv_coin_num);
        // Selection is kept by position, not by gift, so inserting or removing items moves the
        // highlight unless setSelectedPosition is called again.
        if (selectedPosition == helper.getAbsoluteAdapterPosition()) {
            llRoot.setBackgroundResource(R.drawable.bg_round_ff6b9c_r10);
            textView.setTextColor(Color.parseColor("#FF6B9C"));
        } else {
            llRoot.setBackgroundResource(R.drawable.bg_round_d7d7da_r10);
            textView.setTextColor(Color.parseColor("#A7A7AE"));
        }
        ImageLoader.loadImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_gift_name, item.getTitle());
        // %d formats the coin count with no separators, so 100 coins shows as 100 followed by the
        // fixed suffix.
        textView.setText(String.format("%d钻石", item.getCoins()));
    }
}
