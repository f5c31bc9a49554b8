/*
 * Binds each fan to a row with a circular avatar and a nickname. A tap on the chat view goes to
 * the adapter's child-click listener with the item's data index, the layout position minus header
 * rows; for example, layout position 4 under one header gives index 3.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.SPUser;
import com.meldatra.tmyl.comm.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFansAdapter extends BaseQuickAdapter<SPUser, BaseViewHolder> {

    public MyFansAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPUser item) {
        bindFan(helper, item);
    }

    protected void bindFan(BaseViewHolder holder, SPUser vo) {
        CircleImageView head = holder.getView(R.id.item_myfans_head);
        ImageLoader.loadImage(vo.getAvatar(), head);
        holder.setText(R.id.item_myfans_nickname, vo.getNickname());
        holder.getView(R.id.item_profile_chat).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
    }
}
