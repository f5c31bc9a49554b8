/*
 * Binds blacklisted room users into item_room_manager_blacklist, the same layout
 * RoomManagerAdapter uses. Each row shows an avatar, a nickname, an age badge styled by gender and
 * an optional area badge. bindBlackListUser sets the shared action button's label on every bind.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.SPUser;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.ArrayList;

import top.androidman.SuperButton;

public class RoomBlackListAdapter extends BaseQuickAdapter<SPUser, BaseViewHolder> {

    public RoomBlackListAdapter() {
        super(R.layout.item_room_manager_blacklist, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SPUser item) {
        bindBlackListUser(helper, item);
    }

    protected void bindBlackListUser(BaseViewHolder helper, SPUser item) {
        // The layout is shared with the manager list, so this list's button label is set in code
        // rather than taken from the layout.
        helper.setText(R.id.btn_cancel_manager, "移除");
        ImageLoader.loadImage(item.getAvatar(), (ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_user_name, item.getNickname());
        TextView sex = helper.getView(R.id.tv_user_sex);
        sex.setText(String.valueOf(item.getAge()));

        // Only FEMALE gets the female icon and background. MALE, null or any other value gets the
        // male style, the reverse of the adapters that test for MALE.
        if (item.getGender() == Gender.FEMALE) {
            // The icon is placed left of the age at its intrinsic size. Both icon and background
            // are set in each branch so a recycled row never keeps the other style.
            sex.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_room_female_tip), null, null, null);
            sex.setBackgroundResource(R.drawable.bg_room_female);
        } else {
            sex.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_room_male_tip), null, null, null);
            sex.setBackgroundResource(R.drawable.bg_room_male);
        }

        SuperButton superButton = helper.getView(R.id.tv_user_city);
        // An empty or null area hides the badge. Otherwise the badge is made visible again and
        // given the area text.
        if (TextUtils.isEmpty(item.getArea())) {
            superButton.setVisibility(View.GONE);
        } else {
            superButton.setVisibility(View.VISIBLE);
            superButton.setText(item.getArea());
        }
    }
}
