/*
 * Binds fund tasks, each with an amount label and one button. The button's text, colour,
 * background and enabled state follow one of three states: already received, claimable, or a
 * disabled countdown of the remaining seconds. Button taps are forwarded as item child clicks with
 * the data position.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.LoveFundTaskVO;

import java.util.List;

public class LoveFundAdapter extends BaseQuickAdapter<LoveFundTaskVO, BaseViewHolder> {

    public LoveFundAdapter(int layoutResId, List<LoveFundTaskVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LoveFundTaskVO item) {
        bindFund(holder, item);
    }

    protected void bindFund(BaseViewHolder holder, LoveFundTaskVO loveFund) {
        // Integer division by 100, so an amount of 1999 shows as 19 and the remainder is dropped.
        long money = loveFund.getAmount() / 100;
        holder.setText(R.id.item_lovefund_money, (int) (money) + getContext().getString(R.string.yuan));

        // Received is checked before receive, so an item flagged as both shows as already
        // received.
        if (loveFund.isReceived()) {
            holder.setEnabled(R.id.item_lovefund_btn, false);
            holder.setText(R.id.item_lovefund_btn, getContext().getString(R.string.have_get));
            holder.setTextColor(R.id.item_lovefund_btn, 0xFFFFFFFF);
            holder.setBackgroundResource(R.id.item_lovefund_btn, R.drawable.bg_rect_gray_rad5);
        } else if (loveFund.isReceive()) {
            holder.setEnabled(R.id.item_lovefund_btn, true);
            holder.setText(R.id.item_lovefund_btn, getContext().getString(R.string.click_get));
            holder.setTextColor(R.id.item_lovefund_btn, 0xFFFFFFFF);
            holder.setBackgroundResource(R.id.item_lovefund_btn, R.drawable.bg_rect_red_rad5);
        } else {
            // Seconds are split into h:mm:ss; 3725 gives 1 h, 2 m, 5 s and the text "1:02:05".
            // Hours are neither padded nor capped.
            long ls = loveFund.getSecond();
            long h = ls / 3600;
            long m = (ls % 3600) / 60;
            long s = ls % 60;
            holder.setEnabled(R.id.item_lovefund_btn, false);
            holder.setText(R.id.item_lovefund_btn, String.format("%d:%02d:%02d", h, m, s));
            holder.setTextColor(R.id.item_lovefund_btn, getContext().getResources().getColor(R.color.comm_red));
            holder.setBackgroundResource(R.id.item_lovefund_btn, R.drawable.bg_rect_white_bd_red_rad5);
        }
        // Set in every state, but a disabled button gets no taps, so in practice only the
        // claimable state reports clicks.
        holder.getView(R.id.item_lovefund_btn).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
    }

}
