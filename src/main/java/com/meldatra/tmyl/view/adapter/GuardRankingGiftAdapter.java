/*
 * Binds one gift entry per row, loading the gift's icon as a circular image and showing the
 * entry's number as text.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.GiftNumVO;
import com.meldatra.tmyl.comm.ImageLoader;

/**
 * 功能描述：守护排行榜礼物列表中对应的每个礼物item
 */
public class GuardRankingGiftAdapter extends BaseQuickAdapter<GiftNumVO, BaseViewHolder> {

    protected GuardRankingGiftAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftNumVO item) {
        bindGiftItem(helper, item);
    }

    /**
     * 绑定礼物图标与数量
     */
    protected void bindGiftItem(BaseViewHolder helper, GiftNumVO vo) {
        // The number is turned into text by string concatenation, so 3 is displayed as "3".
        ImageLoader.loadCircleImage(vo.getGiftVO().getIcon(), (ImageView) helper.getView(R.id.item_grg_head));
        helper.setText(R.id.item_grg_count, vo.getNum() + "");
    }
}
