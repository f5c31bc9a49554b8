/*
 * Binds daily check-in rewards, styling each day as checked, as the next day to check in, or as
 * still ahead. Each bind counts the checked days across the whole data list and compares that
 * count with the item's day number, so the highlight lands right only when the checked days form
 * the first run of the list.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.DailyCheckInLevelVO;

public class CheckInAdapter extends BaseQuickAdapter<DailyCheckInLevelVO, BaseViewHolder> {

    /**
     * Number of days already signed, counted from the adapter data on each bind.
     */
    private int signedDays;

    @Override
    protected void convert(BaseViewHolder helper, DailyCheckInLevelVO item) {
        bindDay(helper, item);
    }

    protected void bindDay(BaseViewHolder helper, DailyCheckInLevelVO item){
        // The count is reset and rebuilt on every bind, so it reflects the current data rather
        // than a value left from the previous row.
        signedDays = 0;
        for (DailyCheckInLevelVO vo : getData()) {
            if (vo.isHasCheckIn()) {
                signedDays++;
            }
        }
        helper.setText(R.id.day, "第" + item.getDay()+ "天");

        ImageView icon = helper.getView(R.id.icon);
        helper.setText(R.id.desc, getContext().getResources().getString(R.string.cion, item.getCoin()));

        // The day after the last signed day is highlighted
        if (signedDays + 1 == item.getDay()) {
            icon.setImageResource(R.drawable.income_icon_diamond_true);
            helper.setBackgroundResource(R.id.signLinear, R.drawable.bg_item_sign_in2);
            helper.setBackgroundResource(R.id.desc, R.drawable.bg_item_sign_in_bottom2);
            helper.setTextColor(R.id.day, Color.parseColor("#FF8C2D"));
            helper.setTextColor(R.id.desc, getContext().getResources().getColor(R.color.white));
        } else if (item.isHasCheckIn()) {
            icon.setImageResource(R.drawable.income_icon_diamond_false);
            helper.setBackgroundResource(R.id.signLinear, R.drawable.bg_item_sign_in3);
            helper.setBackgroundResource(R.id.desc, R.drawable.bg_item_sign_in_bottom3);
            helper.setTextColor(R.id.day, Color.parseColor("#C2C9D7"));
            helper.setTextColor(R.id.desc, Color.parseColor("#C2C9D7"));
        } else {
            icon.setImageResource(R.drawable.income_icon_diamond_true);
            helper.setBackgroundResource(R.id.signLinear, R.drawable.bg_item_sign_in);
            helper.setBackgroundResource(R.id.desc, R.drawable.bg_item_sign_in_bottom);
            helper.setTextColor(R.id.day, Color.parseColor("#874F21"));
            helper.setTextColor(R.id.desc, Color.parseColor("#874F21"));
        }
    }

    protected CheckInAdapter() {
        super(0);
    }
}
