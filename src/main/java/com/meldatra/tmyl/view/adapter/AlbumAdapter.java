/*
 * Shows a list of image URLs as rounded album thumbnails, one image per row.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.view.widgets.RoundAngleImageView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;

public class AlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindAlbumImage(helper, item);
    }

    protected void bindAlbumImage(BaseViewHolder holder, String imgUrl) {
        ImageLoader.loadImage(imgUrl, (RoundAngleImageView) holder.getView(R.id.item_personhome_album_img));
    }

    /**
     * The only constructor is protected and passes 0 as the layout id, so instances come only from
     * subclasses or this package.
     */
    protected AlbumAdapter() {
        super(0);
    }
}
