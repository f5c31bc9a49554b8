/*
 * Shows each RmUser only as a circular avatar, loaded by ImageLoader into the row's single image
 * view. No other user field is bound, and no click handling is set up here.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.RmUser;
import com.meldatra.tmyl.comm.ImageLoader;

public class OnlineCountAdapter extends BaseQuickAdapter<RmUser, BaseViewHolder> {

    public OnlineCountAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RmUser item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, RmUser item){
        ImageView avatarView = helper.getView(R.id.item_singleteam_iv);
        ImageLoader.loadCircleImage(item.getAvatar(), avatarView);
    }



}
