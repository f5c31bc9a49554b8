/*
 * Fills a photo strip by loading each list entry, an image address string, into its tile's image
 * view through ImageLoader. RecommendAdapter installs this adapter for a user card's photos.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

public class RecommendAlbumAdapter extends BaseQuickAdapter {

    public RecommendAlbumAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast assumes every entry is a String.
        bindImage(baseViewHolder, (String) o);
    }

    protected void bindImage(BaseViewHolder baseViewHolder, String data) {
        ImageLoader.loadImage(data, (ImageView) baseViewHolder.getView(R.id.item_recommendalbum_img));
    }
}
