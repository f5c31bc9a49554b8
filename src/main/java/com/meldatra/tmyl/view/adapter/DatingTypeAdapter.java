/*
 * Draws a dating type option as an icon plus a coloured description, taking all three values from
 * the item's dating type.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.DatingTypeBean;

public class DatingTypeAdapter extends BaseQuickAdapter<DatingTypeBean, BaseViewHolder> {

    /**
     * Passes 0 as the layout id; because the constructor is protected, it can be called only from
     * subclasses or this package.
     */
    protected DatingTypeAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, DatingTypeBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, DatingTypeBean item) {
        helper.setImageResource(R.id.item_datingtype_img_icon, item.getDatingType().getIcTYpe());
        helper.setText(R.id.item_datingtype_txt_desc, item.getDatingType().getDes());
        // The colour string goes through Color.parseColor, which throws IllegalArgumentException
        // if the string cannot be parsed.
        helper.setTextColor(R.id.item_datingtype_txt_desc, Color.parseColor(item.getDatingType().getColor()));
    }

}
