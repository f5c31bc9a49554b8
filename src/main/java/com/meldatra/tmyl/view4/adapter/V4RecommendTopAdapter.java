/*
 * Shows the home top entries, one HomeTopGameType per row. Each row gets a gradient background
 * built from the entry's start and end color strings, its icon resource, and its value as the
 * title.
 */
package com.meldatra.tmyl.view4.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.HomeTopGameType;

import java.util.List;

import top.androidman.SuperLinearLayout;

public class V4RecommendTopAdapter extends BaseQuickAdapter<HomeTopGameType, BaseViewHolder> {
    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, HomeTopGameType homeTopGameType) {
        bindGameType(baseViewHolder, homeTopGameType);
    }

    public V4RecommendTopAdapter(int i, List<HomeTopGameType> list) {
        super(i, list);
    }

    protected void bindGameType(BaseViewHolder baseViewHolder, HomeTopGameType homeTopGameType) {
        SuperLinearLayout superLinearLayout = (SuperLinearLayout) baseViewHolder.getView(R.id.item_recommend_tm_sll);
        // Color.parseColor throws on a null or unparsable color string. The exception is caught
        // and printed, so the row still gets its icon and title and only the gradient is skipped.
        try {
            superLinearLayout.setGradient(1, Color.parseColor(homeTopGameType.getLocSColor()), Color.parseColor(homeTopGameType.getLocEColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        baseViewHolder.setImageResource(R.id.item_recommend_tm_icon, homeTopGameType.getLocResId());
        baseViewHolder.setText(R.id.item_recommend_tm_title, homeTopGameType.getValue());
    }
}
