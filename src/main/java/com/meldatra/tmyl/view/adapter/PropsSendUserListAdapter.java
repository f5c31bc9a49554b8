/*
 * Binds invitation-people responses into item_send_props_user rows, each adapter starting with its
 * own empty list. For every row, convert hands off to bindPropsUser. That method loads the avatar,
 * sets the nickname, colors a gender badge and shows or hides a city badge.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.InvitationPeopleResponse;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.ArrayList;

import top.androidman.SuperButton;

public class PropsSendUserListAdapter extends BaseQuickAdapter<InvitationPeopleResponse, BaseViewHolder> {

    public PropsSendUserListAdapter() {
        super(R.layout.item_send_props_user, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationPeopleResponse item) {
        bindPropsUser(helper, item);
    }

    protected void bindPropsUser(BaseViewHolder helper, InvitationPeopleResponse item) {
        ImageLoader.loadImage(item.getAvatar(), helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_user_name, item.getNickName());
        SuperButton superButton = helper.getView(R.id.tv_user_sex);
        // Only Gender.MALE picks the first color and icon. Any other gender value, null included,
        // falls through to the second color and icon.
        superButton.setNormalColor(Color.parseColor(Gender.MALE == item.getGender() ? "#1ACEE8" : "#FB5C7D"));
        Drawable drawable = getContext().getResources().getDrawable(Gender.MALE == item.getGender() ? R.drawable.ic_gender_male_white_24 : R.drawable.ic_gender_female_white_24);
        // A Drawable draws inside its bounds, which start empty, so they are set to its minimum
        // size before it is handed to the button.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        superButton.setIcon(drawable);
        superButton = helper.getView(R.id.tv_user_city);
        // Rows are recycled, so both visibilities are set explicitly. An empty or null city hides
        // the badge, which keeps an earlier row's city from showing.
        if (TextUtils.isEmpty(item.getCity())) {
            superButton.setVisibility(View.GONE);
        } else {
            superButton.setVisibility(View.VISIBLE);
            superButton.setText(item.getCity());
        }
    }
}
