/*
 * Binds each followed user to a row with an avatar and a nickname. Taps on the cancel-follow view
 * go to the adapter's child-click listener. The index passed subtracts header rows from the layout
 * position, so it points into the data list rather than the row list.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FollowUser;
import com.meldatra.tmyl.comm.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFollowAdapter extends BaseQuickAdapter<FollowUser, BaseViewHolder> {

    public MyFollowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowUser item) {
        bindFollow(helper, item);
    }

    protected void bindFollow(BaseViewHolder holder, FollowUser vo) {
        CircleImageView head = holder.getView(R.id.item_myfollow_head);
        ImageLoader.loadImage(vo.getAvatar(), head);
        holder.setText(R.id.item_myfollow_nickname, vo.getNickname());
        holder.getView(R.id.item_myfollow_cancelfollow).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
    }
}
