/*
 * Shows the turntable's draw-count choices as labelled chips. Each chip's background switches
 * between the selected and unselected drawables based on the item's selected flag, which is set
 * outside this adapter.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.ButtonVO;

import java.util.List;

/**
 * 转盘的抽奖次数列表
 */
public class LuckyturntableCountAdapter extends BaseQuickAdapter<ButtonVO, BaseViewHolder> {

    public LuckyturntableCountAdapter(int layoutResId, List<ButtonVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ButtonVO item) {
        bindCount(holder, item);
    }


    protected void bindCount(BaseViewHolder holder, ButtonVO count) {
        // The background is set on every bind for both states, so recycled chips don't keep a
        // stale selection.
        holder.setBackgroundResource(R.id.item_luckyturntablecount_tv, count.isSelected() ? R.drawable.bg_luckpan_count_selected : R.drawable.bg_luckpan_count_unselected);
        holder.setText(R.id.item_luckyturntablecount_tv, count.getLabel());
    }

}
