/*
 * Binds the user's red envelopes into rows with a title, a description and a price. The expiry
 * text is shown in one of two places: a highlighted button when status is true, or a plain text
 * line otherwise.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RedPackageVO;
import com.blankj.utilcode.util.SpanUtils;

import java.util.ArrayList;

import top.androidman.SuperButton;

public class MineRedEnvelopeAdapter extends BaseQuickAdapter<RedPackageVO, BaseViewHolder> {

    public MineRedEnvelopeAdapter() {
        super(R.layout.item_mine_red_envelope, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, RedPackageVO item) {
        bindRedEnvelopeItem(holder, item);
    }

    protected void bindRedEnvelopeItem(BaseViewHolder holder, RedPackageVO item) {
        holder.setText(R.id.tv_red_envelope_name, item.getTitle());
        // The same expiry string goes to both views, and the status check below decides which one
        // is visible. Exactly one of them shows per row.
        holder.setText(R.id.tv_validity_period, item.getExpire());

        SuperButton btnMark = holder.getView(R.id.sb_today_period);
        btnMark.setText(item.getExpire());
        if (item.isStatus()) {
            btnMark.setVisibility(View.VISIBLE);
            holder.setGone(R.id.tv_validity_period, true);
        } else {
            btnMark.setVisibility(View.GONE);
            holder.setGone(R.id.tv_validity_period, false);
        }

        TextView tvPrice = holder.getView(R.id.tv_red_envelope_price);
        // SpanUtils styles the span appended last, so the 12 dp size (converted to pixels) applies
        // only to "元". The amount keeps the TextView's own size. Example: amount "5" renders as
        // "5" followed by a smaller "元".
        SpanUtils.with(tvPrice)
                .append(item.getAmount())
                .append("元")
                .setFontSize(DensityUtil.dp2px(getContext(), 12))
                .create();
        holder.setText(R.id.tv_red_envelope_desc, item.getDesc());
    }

}
