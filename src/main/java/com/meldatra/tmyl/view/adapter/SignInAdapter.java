/*
 * Renders one row per daily check-in level, showing the day number, the coin and point reward, and
 * whether that day was already claimed. convert delegates to bindDay, which reads every value from
 * the DailyCheckInLevelVO.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.DailyCheckInLevelVO;

public class SignInAdapter extends BaseQuickAdapter<DailyCheckInLevelVO,BaseViewHolder> {
    public SignInAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyCheckInLevelVO item) {
        bindDay(helper,item);
    }

    protected void bindDay(BaseViewHolder helper,DailyCheckInLevelVO vo){
        helper.setText(R.id.item_signin_indexday,getContext().getString(R.string.daynum, vo.getDay()));
        helper.setText(R.id.item_signin_coin_point,getContext().getString(R.string.signin_coin_point,vo.getCoin(),vo.getPoint()));
        // hasCheckIn picks both the status text and its color, so the two stay in step: claimed
        // days show received in red, and the others show unreceived in gray.
        helper.setText(R.id.item_signin_status,getContext().getString(vo.isHasCheckIn()?R.string.received:R.string.unreceived));
        helper.setTextColor(R.id.item_signin_status,getContext().getResources().getColor(vo.isHasCheckIn()?R.color.comm_red:R.color.text_common_gray));
    }
}
