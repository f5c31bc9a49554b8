/*
 * Renders wallet record rows for one record category fixed at construction: title, time, amount,
 * an optional status badge and an optional expected date. The category decides the amount's text
 * colour. Each row's own state decides whether the status badge and expected date appear.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.bean.vo.RecordDetailVO;

public class CommWalletSubDetailSubAdapter extends BaseQuickAdapter<RecordDetailVO, BaseViewHolder> {

    private RecordDetailType type;

    /**
     * Uses the default wallet detail row layout.
     */
    public CommWalletSubDetailSubAdapter(RecordDetailType type) {
        this(R.layout.item_commwalletdetail, type);
    }

    public CommWalletSubDetailSubAdapter(int layoutResId, RecordDetailType type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordDetailVO item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, RecordDetailVO item) {
        helper.setText(R.id.item_commwalletdetail_title, item.getText());
        helper.setText(R.id.item_commwalletdetail_time, item.getTime());
        helper.setText(R.id.item_commwalletdetail_money, item.getAmount());
        // A row with no state hides the badge; a row with a state shows the item's description on
        // the background that state supplies.
        if (item.getState() != null) {
            helper.setGone(R.id.item_commwalletdetail_status, false);
            helper.setText(R.id.item_commwalletdetail_status, item.getDesc());
            helper.setBackgroundResource(R.id.item_commwalletdetail_status, item.getState().getBgResId());
        } else {
            helper.setGone(R.id.item_commwalletdetail_status, true);
        }
        // The expected date shows only when non-empty; an empty or null string hides its view.
        if (!TextUtils.isEmpty(item.getExpectDate())) {
            helper.setGone(R.id.item_commwalletdetail_expectdate, false);
            helper.setText(R.id.item_commwalletdetail_expectdate, item.getExpectDate());
        } else {
            helper.setGone(R.id.item_commwalletdetail_expectdate, true);
        }
        // Income and coin categories colour the amount pink, and withdrawal and talent reward
        // categories colour it dark; any other category leaves the colour the view already has.
        switch (type) {
            case INCOME_AMOUNT:
            case COINS:
            case TALENT_COINS:
                helper.setTextColor(R.id.item_commwalletdetail_money, Color.parseColor("#FF3988"));
                break;
            case WITHDRAW_RECORD:
            case WITHDRAW_COINS_RECORD:
            case TALENT_REWARD:
                helper.setTextColor(R.id.item_commwalletdetail_money, Color.parseColor("#1D212C"));
                break;
        }
    }

}
