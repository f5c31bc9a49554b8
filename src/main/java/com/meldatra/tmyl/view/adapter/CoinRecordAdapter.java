/*
 * Binds coin records into rows showing description, creation time and the count followed by the
 * gold unit string.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.CoinRecordVO;

public class CoinRecordAdapter extends BaseQuickAdapter<CoinRecordVO, BaseViewHolder> {
    public CoinRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinRecordVO item) {
        bindRecord(helper, item);
    }

    protected void bindRecord(BaseViewHolder helper, CoinRecordVO item){
        helper.setText(R.id.item_rechargerecord_title, item.getDesc());
        helper.setText(R.id.item_rechargerecord_time, item.getCreateTime());
        // The count is concatenated straight onto the unit, so a count of 50 shows "50" followed
        // by that string with no space.
        helper.setText(R.id.item_rechargerecord_count, item.getCount() + getContext().getString(R.string.gold));
    }
}
