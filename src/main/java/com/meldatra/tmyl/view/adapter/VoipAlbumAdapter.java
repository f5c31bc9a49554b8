/*
 * Shows album pictures, where each item is an image URL string loaded into the row's rounded image
 * view. The data list comes in through the constructor, and convert passes each URL to bindImage.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.view.widgets.RoundAngleImageView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

public class VoipAlbumAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public VoipAlbumAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindImage(helper,item);
    }

    protected void bindImage(BaseViewHolder helper, String url){
        RoundAngleImageView img = helper.getView(R.id.item_voipalbum_img);
        ImageLoader.loadImage(url,img);
    }
}
