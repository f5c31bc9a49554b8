/*
 * Fills one item_all_party_friends row per RoomFriends entry of the party friend list. The list
 * starts empty. For each row the library shows, convert hands off to bindFriend, which sets the
 * avatar, a live badge, the mode text, the name, the cover title and the description type.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RoomFriends;
import com.meldatra.tmyl.comm.ImageLoader;

import io.rong.callkit.view.RoundAngleImageView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import top.androidman.SuperLinearLayout;

/**
 * @Desc 派对界面，全部好友列表页
 */
public class AllPartyFriendsAdapter extends BaseQuickAdapter<RoomFriends, BaseViewHolder> {
    public AllPartyFriendsAdapter() {
        super(R.layout.item_all_party_friends, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RoomFriends item) {
        bindFriend(helper,item);
    }

    protected void bindFriend(BaseViewHolder helper, RoomFriends item) {
        RoundAngleImageView avatar = helper.getView(R.id.iv_header);
        ImageLoader.loadImage(item.getAvatar(), avatar);

        // The state label gets the same fixed text on every row, and nothing in the item changes
        // it.
        helper.setText(R.id.tv_state,"直播中");
        SuperLinearLayout page = helper.getView(R.id.ll_live_type);
        // getBackStyle() must not be null, and its button color must be a string Color.parseColor
        // accepts, such as #RRGGBB, or binding throws.
        page.setNormalColor(Color.parseColor(item.getBackStyle().getBtnColor()));

        helper.setText(R.id.tv_live_type,item.getMode().getDesc());
        helper.setText(R.id.tv_user_name,item.getNickName());
        helper.setText(R.id.tv_user_city_age,item.getCoverTitle());
        helper.setText(R.id.tv_user_follow,item.getDescType());

    }
}
