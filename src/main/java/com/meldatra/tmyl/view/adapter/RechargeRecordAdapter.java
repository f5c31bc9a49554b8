/*
 * Shows each recharge record as one row with its description, its creation time as given, and its
 * amount followed by a localized money-unit suffix. The constructor takes no list, so rows appear
 * only after data is supplied through the base adapter.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.RechargeRecordVO;

public class RechargeRecordAdapter extends BaseQuickAdapter {

    public RechargeRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast assumes every item is a RechargeRecordVO.
        bindRecord(baseViewHolder, (RechargeRecordVO) o);
    }

    protected void bindRecord(BaseViewHolder baseViewHolder, RechargeRecordVO data) {
        baseViewHolder.setText(R.id.item_rechargerecord_title, data.getDesc());
        baseViewHolder.setText(R.id.item_rechargerecord_time, data.getCreateTime());
        baseViewHolder.setText(R.id.item_rechargerecord_count, data.getAmount() + getContext().getString(R.string.unit_of_money));
    }

}
