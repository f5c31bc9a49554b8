/*
 * Shows a list of plain strings, one per row, each written into the item_hiwords_tv text view of
 * the given layout.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;

import java.util.List;

public class HiWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * The list passed in becomes the adapter's data, and each string is bound as is with no
     * formatting.
     */
    public HiWordAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindWord(helper, item);
    }

    /**
     * 绑定hi打招呼语的文字内容
     */
    protected void bindWord(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_hiwords_tv, item);
    }
}
