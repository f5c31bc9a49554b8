/*
 * Shows received gifts as an icon loaded into a circular image, with the gift count beneath it.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GiftRecvEntity;
import com.meldatra.tmyl.comm.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class GiftAdapter extends BaseQuickAdapter<GiftRecvEntity, BaseViewHolder> {

    /**
     * Passes 0 as the layout id; because the constructor is protected, it is reachable only from
     * subclasses or this package.
     */
    protected GiftAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftRecvEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, GiftRecvEntity item) {
        // The cast requires the layout's gift image view to be a CircleImageView.
        CircleImageView imageView = (CircleImageView) helper.getView(R.id.item_personhome_gift_img);
        ImageLoader.loadImage(item.getIcon(), imageView);
        // Appending "" turns the count into text, so setText takes its string form rather than the
        // integer overload, which reads its argument as a resource id.
        helper.setText(R.id.item_personhome_gift_cnt, item.getCnt() + "");
    }

}
