/*
 * Lists exclusive benefit income rows, copying the title, date and amount from each item into
 * their text views without any conversion.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.ExclusiveBoonIncomeVO;

public class ExclusiveBoonAdapter extends BaseQuickAdapter<ExclusiveBoonIncomeVO, BaseViewHolder> {

    public ExclusiveBoonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExclusiveBoonIncomeVO item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ExclusiveBoonIncomeVO item) {
        helper.setText(R.id.item_exclusiveboon_title, item.getTitle());
        helper.setText(R.id.item_exclusiveboon_time, item.getDate());
        helper.setText(R.id.item_exclusiveboon_income, item.getAmount());
    }

}
