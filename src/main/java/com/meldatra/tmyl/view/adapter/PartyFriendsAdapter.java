/*
 * Binds room friends into rows of avatar, nickname and a description text, starting from an empty
 * list.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RoomFriends;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.ArrayList;

public class PartyFriendsAdapter extends BaseQuickAdapter<RoomFriends, BaseViewHolder> {

    public PartyFriendsAdapter() {
        super(R.layout.item_header_friends_party, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomFriends item) {
        bindFriendItem(holder, item);
    }

    /**
     * All three fields are set on every bind, so recycled rows show no stale data.
     */
    protected void bindFriendItem(BaseViewHolder holder, RoomFriends item) {
        ImageView ivHead = holder.getView(R.id.iv_header);
        ImageLoader.loadImage(item.getAvatar(), ivHead);
        holder.setText(R.id.tv_user_name, item.getNickName());
        holder.setText(R.id.tv_attention_state, item.getDescType());
    }
}
