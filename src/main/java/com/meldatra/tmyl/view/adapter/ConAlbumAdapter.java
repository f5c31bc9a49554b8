/*
 * Shows album images from their address strings, each drawn with rounded corners into
 * item_con_album_img of a layout the caller chooses. The corner radius is 6 dp, which
 * DensityUtil.dp2px turns into pixels for the current screen on every bind.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class ConAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ConAlbumAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        bindImage(helper,item);
    }


    protected void bindImage(BaseViewHolder helper, String item) {
        ImageLoader.loadCornerImage(item,DensityUtil.dp2px(getContext(),6.0F),helper.getView(R.id.item_con_album_img));
    }
}
