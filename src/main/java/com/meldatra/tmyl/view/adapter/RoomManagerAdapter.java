/*
 * Binds room managers into item_room_manager_blacklist rows with an avatar, nickname, age badge
 * and area badge. Unlike RoomBlackListAdapter it never sets the btn_cancel_manager label, so that
 * button keeps whatever text the layout gives it.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.ArrayList;

import top.androidman.SuperButton;

public class RoomManagerAdapter extends BaseQuickAdapter<MemberVO, BaseViewHolder> {

    public RoomManagerAdapter() {
        super(R.layout.item_room_manager_blacklist, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVO item) {
        bindManager(helper, item);
    }

    protected void bindManager(BaseViewHolder helper, MemberVO item) {

        ImageLoader.loadImage(item.getAvatar(), helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_user_name, item.getNickname());
        TextView sex = helper.getView(R.id.tv_user_sex);
        sex.setText(String.valueOf(item.getAge()));
        // Only FEMALE gets the female icon and background, and every other value gets the male
        // style. Both are set in each branch because rows are recycled.
        if (item.getGender() == Gender.FEMALE) {
            sex.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_room_female_tip), null, null, null);
            sex.setBackgroundResource(R.drawable.bg_room_female);
        } else {
            sex.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_room_male_tip), null, null, null);
            sex.setBackgroundResource(R.drawable.bg_room_male);
        }
        SuperButton superButton = helper.getView(R.id.tv_user_city);
        // An empty or null area hides the badge. Otherwise the badge is made visible again, so a
        // recycled row that had been hidden reappears with this area.
        if (TextUtils.isEmpty(item.getArea())) {
            superButton.setVisibility(View.GONE);
        } else {
            superButton.setVisibility(View.VISIBLE);
            superButton.setText(item.getArea());
        }
    }
}
