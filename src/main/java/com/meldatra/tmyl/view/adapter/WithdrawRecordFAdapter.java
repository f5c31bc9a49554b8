/*
 * Lists past withdrawals, each with the amount, time, a colored status and, for failed ones, a
 * failure reason. The protected constructor fixes the layout to item_withdrawrecord, and every
 * text and color comes from the WithdrawRecordVO and its state.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.WithdrawStateOld;
import com.meldatra.tmyl.bean.vo.WithdrawRecordVO;

public class WithdrawRecordFAdapter extends BaseQuickAdapter<WithdrawRecordVO,BaseViewHolder> {
    protected WithdrawRecordFAdapter() {
        super(R.layout.item_withdrawrecord);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordVO item) {
        bindWithdrawRecord(helper,item);
    }

    protected void bindWithdrawRecord(BaseViewHolder helper, WithdrawRecordVO record){
        // The amount is joined with the unit_of_money string, so 100 shows as 100 followed by that
        // unit.
        helper.setText(R.id.item_withdrawrecord_amount,record.getAmount()+getContext().getString(R.string.unit_of_money));
        helper.setText(R.id.item_withdrawrecord_time,record.getTime());
        helper.setText(R.id.item_withdrawrecord_status,record.getState().getDesc());
        // The state's color string goes through Color.parseColor, which accepts forms such as
        // "#RRGGBB" and throws IllegalArgumentException on text it cannot parse.
        helper.setTextColor(R.id.item_withdrawrecord_status,Color.parseColor(record.getState().getColor()));
        // setGone with true hides the view, so the reason is visible only for FAILURE.
        helper.setGone(R.id.item_withdrawrecord_fail_reason,!(record.getState() == WithdrawStateOld.FAILURE));
        if (record.getState() !=null&&record.getState() == WithdrawStateOld.FAILURE){
            // errMsg is inserted into the withdraw_record_failreson format string.
            helper.setText(R.id.item_withdrawrecord_fail_reason,getContext().getString(R.string.withdraw_record_failreson,record.getErrMsg()));
        }
    }
}
