/*
 * Shows lucky-draw prizes one per row, each as an image, a label and a diamond value. convert
 * passes each LuckyDrawGiftVO to bindGift.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.LuckyDrawGiftVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class SmashingTheEggAwardAdapter extends BaseQuickAdapter<LuckyDrawGiftVO, BaseViewHolder> {

    public SmashingTheEggAwardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyDrawGiftVO item) {
        bindGift(helper,item);
    }

    protected void bindGift(BaseViewHolder helper, LuckyDrawGiftVO gift){
        ImageLoader.loadImage(gift.getImage(),helper.getView(R.id.image));
        helper.setText(R.id.name,gift.getLabel());
        // The diamond count is joined with a fixed text suffix, so a value of 50 shows as 50
        // followed by that suffix.
        helper.setText(R.id.diamond,gift.getDiamond() + "钻石");
    }
}
