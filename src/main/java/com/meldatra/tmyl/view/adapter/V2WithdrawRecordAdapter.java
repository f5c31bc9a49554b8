/*
 * An adapter over untyped items, built through a protected no-argument constructor that passes
 * layout resource id 0 to BaseQuickAdapter.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

//提现记录
public class V2WithdrawRecordAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    protected V2WithdrawRecordAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
