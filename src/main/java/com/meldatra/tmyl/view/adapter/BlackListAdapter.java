/*
 * Shows each blocked user as a rounded avatar and a name, one row per entry of the block list
 * response. Avatars are loaded through the shared image helper, and the data list is supplied
 * after construction. Rows get no click handling here.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.view.widgets.RoundAngleImageView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.BlockUserResponse;
import com.meldatra.tmyl.comm.ImageLoader;

public class BlackListAdapter extends BaseQuickAdapter<BlockUserResponse, BaseViewHolder> {

    public BlackListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockUserResponse item) {
        bindBlockedUser(helper, item);
    }

    protected void bindBlockedUser(BaseViewHolder holder, BlockUserResponse userResponse) {
        RoundAngleImageView riv = (RoundAngleImageView) holder.getView(R.id.item_blacklist_head);
        ImageLoader.loadImage(userResponse.getAvatar(), riv);
        holder.setText(R.id.item_blacklist_niackname, userResponse.getName());
    }

}
