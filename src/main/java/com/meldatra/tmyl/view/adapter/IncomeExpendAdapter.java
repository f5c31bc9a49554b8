/*
 * Shows coin records, one per row, with the description, creation time and coin count followed by
 * the localized coin unit.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.CoinRecordVO;

/**
 * 功能描述：收入支出列表
 */
public class IncomeExpendAdapter extends BaseQuickAdapter<CoinRecordVO, BaseViewHolder> {

    public IncomeExpendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinRecordVO item) {
        bindCoinRecord(helper, item);
    }

    /**
     * 显示金币记录：描述、创建时间、金币数量
     */
    protected void bindCoinRecord(BaseViewHolder helper, CoinRecordVO vo) {
        helper.setText(R.id.item_rechargerecord_title, vo.getDesc());
        helper.setText(R.id.item_rechargerecord_time, vo.getCreateTime());
        // The count is concatenated with the goldcoin string, so a count of 50 shows as 50
        // followed directly by that unit text, with no space added.
        helper.setText(R.id.item_rechargerecord_count, vo.getCount() + getContext().getString(R.string.goldcoin));
    }

}
