/*
 * Shows past search keywords as plain strings, one per row; convert hands each string to
 * bindKeyword, which writes it into the row's single text view.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;

public class SearchUserHistoryAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SearchUserHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindKeyword(helper,item);
    }

    protected void bindKeyword(BaseViewHolder helper,String keyword){
        helper.setText(R.id.item_suh_key,keyword);
    }
}
