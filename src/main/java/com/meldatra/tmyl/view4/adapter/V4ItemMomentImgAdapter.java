/*
 * Shows one rounded thumbnail per item in a horizontal strip of moment pictures. convert passes
 * each NineGridImage to bindImage, which loads its thumbnailUrl.
 */
package com.meldatra.tmyl.view4.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.view.widget.ninegrid.NineGridImage;

import java.util.List;

public class V4ItemMomentImgAdapter extends BaseQuickAdapter<NineGridImage, BaseViewHolder> {
    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, NineGridImage nineGridImage) {
        bindImage(baseViewHolder, nineGridImage);
    }

    /**
     * i is the item layout, and list is the initial image list that V4MomentAdapter builds for
     * each moment.
     */
    public V4ItemMomentImgAdapter(int i, List<NineGridImage> list) {
        super(i, list);
    }

    protected void bindImage(BaseViewHolder baseViewHolder, NineGridImage nineGridImage) {
        ImageLoader.loadRoundImage(nineGridImage.thumbnailUrl, 10, (ImageView) baseViewHolder.getView(R.id.ninegridImg));
    }
}
