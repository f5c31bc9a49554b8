/*
 * Lists place search results with title and address, and forwards taps on each row's choose button
 * as item child clicks.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.SearchPlaceBean;

public class ChooseLocationAdapter extends BaseQuickAdapter<SearchPlaceBean.DataBean, BaseViewHolder> {
    public ChooseLocationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPlaceBean.DataBean item) {
        bindLocation(helper, item);
    }

    protected void bindLocation(BaseViewHolder helper, SearchPlaceBean.DataBean item){
        helper.setText(R.id.item_place_search_title, item.getTitle());
        helper.setText(R.id.item_place_search_address, item.getAddress());
        // The position is read when the click happens, not at bind time, and subtracting the
        // header count yields the data index.
        helper.getView(R.id.item_place_search_choose).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
    }
}
