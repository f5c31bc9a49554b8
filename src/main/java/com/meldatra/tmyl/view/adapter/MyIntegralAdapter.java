/*
 * Binds each point level to a row showing the level with an "LV" prefix, its point range and its
 * return rate.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.PointLevelVO;

import java.util.List;

public class MyIntegralAdapter extends BaseQuickAdapter<PointLevelVO, BaseViewHolder> {
    public MyIntegralAdapter(int layoutResId, List<PointLevelVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointLevelVO item) {
        bindIntegral(helper, item);
    }

    protected void bindIntegral(BaseViewHolder holder, PointLevelVO vo) {
        // The prefix is joined directly to the level, so level 3 reads "LV3". The range and rate
        // are shown as given.
        holder.setText(R.id.item_myintegral_lv, "LV" + vo.getLevel());
        holder.setText(R.id.item_myintegral_count, vo.getPointRange());
        holder.setText(R.id.item_myintegral_ratio, vo.getReturnRate());
    }
}
