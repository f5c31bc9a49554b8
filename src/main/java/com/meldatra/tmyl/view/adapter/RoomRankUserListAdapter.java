/*
 * Shows RankMember rows in item_room_rank_user_list with an avatar, a nickname, an age badge
 * styled by gender, a description badge and a coin total. bindRankUser fills each view on every
 * bind, so recycled rows never keep another member's values.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.RankMember;
import com.meldatra.tmyl.comm.ImageLoader;

import io.rong.imkit.widget.DrawableTextView;

import java.util.ArrayList;

import top.androidman.SuperButton;

public class RoomRankUserListAdapter extends BaseQuickAdapter<RankMember, BaseViewHolder> {

    public RoomRankUserListAdapter() {
        super(R.layout.item_room_rank_user_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RankMember item) {
        bindRankUser(helper, item);
    }

    protected void bindRankUser(BaseViewHolder helper, RankMember item) {
        ImageLoader.loadAvatar(item.getAvatar(), helper.getView(R.id.item_room_userlist_avatar));
        helper.setText(R.id.item_room_userlist_name, item.getNickname());
        DrawableTextView ageSex = helper.getView(R.id.item_room_userlist_age_sex);
        // A null age hides the badge. Otherwise it is shown again, with the male icon and
        // background only for MALE and the female pair for anything else.
        if (item.getAge() != null) {
            ageSex.setVisibility(View.VISIBLE);
            ageSex.setText(item.getAge() + "");
            ageSex.setDrawable(0, getContext().getResources().getDrawable(item.getGender() == Gender.MALE ? R.drawable.ic_live_sex_male : R.drawable.ic_live_sex_female));
            ageSex.setBackgroundResource(item.getGender() == Gender.MALE ? R.drawable.bg_live_sex_male : R.drawable.bg_live_sex_female);
        } else {
            ageSex.setVisibility(View.GONE);
        }
        SuperButton city = helper.getView(R.id.item_room_userlist_city);
        // The description is always shown, and a null description appears as the text null.
        city.setText(item.getDesc() + "");

        // Null coins leave the text empty instead of showing null. Otherwise the number is shown
        // as it is, so 1200 shows as 1200.
        helper.setText(R.id.item_rank_coin, item.getCoins() == null ? "" : item.getCoins() + "");
    }
}
