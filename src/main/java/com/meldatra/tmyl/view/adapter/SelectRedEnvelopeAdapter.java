/*
 * Shows a list of red envelopes with name, expiry, amount, description, a check mark and a usable
 * or disabled background. The host marks one row as chosen through setSelectedPosition, and each
 * bind compares the row's position with that stored index. The rebind of the whole list then moves
 * the check mark from the old row to the new one.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RedPackageVO;
import com.blankj.utilcode.util.SpanUtils;

import java.util.ArrayList;

import top.androidman.SuperButton;

/**
 * 选择红包
 */
public class SelectRedEnvelopeAdapter extends BaseQuickAdapter<RedPackageVO, BaseViewHolder> {
    /**
     * -1 means nothing is selected, because no row has a negative adapter position.
     */
    private int selectedPosition = -1;

    public SelectRedEnvelopeAdapter() {
        super(R.layout.item_select_red_envelope, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, RedPackageVO item) {
        bindRedEnvelope(holder, item);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously checked row is unchecked and the
     * new one is checked in a single call.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    protected void bindRedEnvelope(BaseViewHolder holder, RedPackageVO item) {
        holder.setText(R.id.tv_red_envelope_name, item.getTitle());
        holder.setText(R.id.tv_validity_period, item.getExpire());
        SuperButton sb_period = holder.getView(R.id.sb_today_period);
        sb_period.setText(item.getExpire());

        // The expiry text goes into both views, and isStatus decides which one is visible. When it
        // is true, the SuperButton is shown and the plain text view is hidden. When it is false,
        // the reverse happens.
        if (item.isStatus()) {
            sb_period.setVisibility(View.VISIBLE);
            holder.setGone(R.id.tv_validity_period, true);
        } else {
            sb_period.setVisibility(View.GONE);
            holder.setGone(R.id.tv_validity_period, false);
        }

        TextView tvPrice = holder.getView(R.id.tv_red_envelope_price);
        // The text is built as a span: the amount at the view's normal size, then the "元" suffix
        // at 12dp converted to pixels. create() applies the result to tvPrice.
        SpanUtils.with(tvPrice)
                .append(item.getAmount())
                .append("元").setFontSize(DensityUtil.dp2px(getContext(), 12.0F)).create();
        holder.setText(R.id.tv_red_envelope_desc, item.getDesc());
        ImageView iv_checked_state = holder.getView(R.id.iv_checked_state);
        // The holder's position is compared with the stored index, so the caller must pass a
        // position counted the same way.
        if (holder.getAbsoluteAdapterPosition() == selectedPosition) {
            iv_checked_state.setImageResource(R.drawable.ic_red_envelope_checked);
        } else {
            iv_checked_state.setImageResource(R.drawable.ic_red_envelope_check_nor);
        }
        ConstraintLayout itemView = holder.getView(R.id.item_view);
        // isUse chooses between the usable and the disabled background. Selection does not depend
        // on it here.
        if (item.isUse()) {
            itemView.setBackgroundResource(R.drawable.bg_mine_red_envelope);
        } else {
            itemView.setBackgroundResource(R.drawable.bg_mine_red_envelope_disentable);
        }
    }
}
