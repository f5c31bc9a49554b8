/*
 * Shows UserMember rows in item_room_userlist with an avatar, a nickname, an age badge styled by
 * gender and a description badge. bindNorRankUser fills every view on each bind.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.UserMember;
import com.meldatra.tmyl.comm.ImageLoader;

import io.rong.imkit.widget.DrawableTextView;

import java.util.ArrayList;

import top.androidman.SuperButton;

public class RoomRankNorUserListAdapter extends BaseQuickAdapter<UserMember, BaseViewHolder> {

    public RoomRankNorUserListAdapter() {
        super(R.layout.item_room_userlist, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMember item) {
        bindNorRankUser(helper, item);
    }

    protected void bindNorRankUser(BaseViewHolder helper, UserMember item) {
        ImageLoader.loadAvatar(item.getAvatar(), helper.getView(R.id.item_room_userlist_avatar));
        helper.setText(R.id.item_room_userlist_name, item.getNickname());
        DrawableTextView ageSex = helper.getView(R.id.item_room_userlist_age_sex);
        // A null age hides the whole badge. Otherwise the badge shows the age, and only MALE gets
        // the male icon and background while any other value gets the female pair.
        if (item.getAge() != null) {
            ageSex.setVisibility(View.VISIBLE);
            ageSex.setText(item.getAge() + "");
            ageSex.setDrawable(0, getContext().getResources().getDrawable(item.getGender() == Gender.MALE ? R.drawable.ic_live_sex_male : R.drawable.ic_live_sex_female));
            ageSex.setBackgroundResource(item.getGender() == Gender.MALE ? R.drawable.bg_live_sex_male : R.drawable.bg_live_sex_female);
        } else {
            ageSex.setVisibility(View.GONE);
        }
        SuperButton city = helper.getView(R.id.item_room_userlist_city);
        // The description is always shown, since this badge is never hidden. Appending "" means a
        // null description appears as the text null.
        city.setText(item.getDesc() + "");
    }
}
