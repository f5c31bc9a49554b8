/*
 * Shows the entries of a first gift pack, each as a title and an icon loaded by ImageLoader from
 * the item's icon value. convert passes every FirstGiftPackVO to bindGiftPack, which fills the
 * row's title and icon views.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.FirstGiftPackVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class TheFirstFlushAndPolite2Adapter extends BaseQuickAdapter<FirstGiftPackVO, BaseViewHolder> {
    public TheFirstFlushAndPolite2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstGiftPackVO item) {
        bindGiftPack(helper,item);
    }

    protected void bindGiftPack(BaseViewHolder helper, FirstGiftPackVO giftPackVO){
        helper.setText(R.id.title,giftPackVO.getTitle());
        ImageLoader.loadImage(giftPackVO.getIcon(),helper.getView(R.id.icon));
    }
}
