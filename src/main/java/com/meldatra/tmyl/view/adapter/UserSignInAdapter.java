/*
 * Renders daily sign-in cells and gives each CheckInItem one of three looks. convert hands each
 * item to bindItem, which picks a state from isCheckedIn and the receive tip and calls the
 * matching bind method. Holders are recycled, so each state method rewrites the same views: layout
 * color, day label, coupon badge and tip visibility. That way nothing left over from an earlier
 * state shows through.
 */
package com.meldatra.tmyl.view.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CheckInItem;

import io.rong.imkit.widgets.DrawableCenterTextView;

import java.util.ArrayList;

import top.androidman.SuperLinearLayout;

/**
 * 签到adapter
 */
public class UserSignInAdapter extends BaseQuickAdapter<CheckInItem, BaseViewHolder> {

    /**
     * 签到状态
     */
    protected void bindItem(BaseViewHolder helper, CheckInItem item) {
        // Checked-in takes priority over any tip, so an item that is checked in and has a
        // non-empty receive tip still renders greyed, with its tip hidden.
        if (item.isCheckedIn()) {//已经领取的，则置灰
            bindCheckedState(helper, item);
        } else {
            // TextUtils.isEmpty treats both null and an empty string as no tip, so either one
            // selects the pending state.
            if (TextUtils.isEmpty(item.getReceiveTip())) {//没有提示，则表示未领取
                bindPendingState(helper, item);
            } else {//已经可以领取，则提示可领取奖励
                bindReceivedState(helper, item);
            }

        }
    }

    /**
     * Used for an item that is not checked in and has a non-empty receive tip. It is the only
     * state that makes the tip view visible and fills it.
     */
    private void bindReceivedState(BaseViewHolder helper, CheckInItem item) {
        SuperLinearLayout llLayout = helper.getView(R.id.sll_layout);
        llLayout.setNormalColor(Color.parseColor("#FF8C2D"));
        TextView tvDayNum = helper.getView(R.id.tv_day_num);
        tvDayNum.setTextColor(Color.parseColor("#FFFFFF"));
        tvDayNum.setText(item.getItemName());

        DrawableCenterTextView tvCouponNum = helper.getView(R.id.tv_coupon_num);
        tvCouponNum.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
        // Clears the check icon that a recycled holder may still carry from bindCheckedState.
        tvCouponNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvCouponNum.setText("?");
        tvCouponNum.setTextColor(Color.parseColor("#FF8C2D"));
        helper.setGone(R.id.tv_receive_tip, false);
        helper.setText(R.id.tv_receive_tip, item.getReceiveTip());

    }

    /**
     * Greyed state: the badge text is blanked and a left-side check icon is drawn in its place,
     * and the tip view is removed from layout.
     */
    private void bindCheckedState(BaseViewHolder helper, CheckInItem item) {
        SuperLinearLayout llLayout = helper.getView(R.id.sll_layout);
        llLayout.setNormalColor(Color.parseColor("#F6F7F9"));
        TextView tvDayNum = helper.getView(R.id.tv_day_num);
        tvDayNum.setTextColor(Color.parseColor("#C2C9D7"));
        tvDayNum.setText(item.getItemName());
        DrawableCenterTextView tvCouponNum = helper.getView(R.id.tv_coupon_num);
        tvCouponNum.setText("");
        tvCouponNum.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#C6C9D1")));
        tvCouponNum.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_check_person), null, null, null);
        helper.setGone(R.id.tv_receive_tip, true);
    }

    /**
     * Pending state: like the received state it shows a question mark with no icon, but it uses
     * its own colors and keeps the tip hidden.
     */
    private void bindPendingState(BaseViewHolder helper, CheckInItem item) {
        SuperLinearLayout llLayout = helper.getView(R.id.sll_layout);
        llLayout.setNormalColor(Color.parseColor("#FFF5E2"));
        TextView tvDayNum = helper.getView(R.id.tv_day_num);
        tvDayNum.setTextColor(Color.parseColor("#874F21"));
        tvDayNum.setText(item.getItemName());
        DrawableCenterTextView tvCouponNum = helper.getView(R.id.tv_coupon_num);
        tvCouponNum.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFA014")));
        tvCouponNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvCouponNum.setText("?");
        tvCouponNum.setTextColor(Color.parseColor("#FFFFFF"));
        helper.setGone(R.id.tv_receive_tip, true);
    }

    public UserSignInAdapter() {
        // Starts with an empty list; rows appear once data is supplied through the base adapter.
        super(R.layout.item_user_sign_in, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, CheckInItem item) {
        bindItem(helper, item);
    }

}
