/*
 * Fills each row of a room's member list from a MemberVO, showing avatar, nickname, an age badge
 * styled by gender, and an area label. The untyped convert override casts every list item to
 * MemberVO and passes it to bindMemberView, so the list must hold only MemberVO items.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.comm.ImageLoader;

import io.rong.imkit.widget.DrawableTextView;

import top.androidman.SuperButton;

public class RoomUserListAdapter extends BaseQuickAdapter {

    public RoomUserListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindMemberView(holder, (MemberVO) o);
    }

    protected void bindMemberView(BaseViewHolder helper, MemberVO item) {
        ImageLoader.load(item.getAvatar(),(ImageView) helper.getView(R.id.item_room_userlist_avatar));
        helper.setText(R.id.item_room_userlist_name, item.getNickname());

        DrawableTextView view = helper.getView(R.id.item_room_userlist_age_sex);
        // A member without an age gets no badge; rows are recycled, so the VISIBLE call in the
        // other branch is what restores the badge for a later member who has one.
        if (item.getAge() != null) {
            view.setVisibility(View.VISIBLE);
            view.setText(item.getAge() + "");
            // drawable slot 0 holds the gender icon
            view.setDrawable(0, getContext().getResources().getDrawable((item.getGender() == Gender.MALE ? R.drawable.ic_live_sex_male : R.drawable.ic_live_sex_female)));
            // Any gender value other than MALE, null included, falls through to the female
            // background, matching the icon choice above.
            view.setBackgroundResource((item.getGender() == Gender.MALE ? R.drawable.bg_live_sex_male : R.drawable.bg_live_sex_female));
        } else {
            view.setVisibility(View.GONE);
        }
        SuperButton tvCity = helper.getView(R.id.item_room_userlist_city);
        // Appending an empty string turns whatever getArea returns into text for the button.
        tvCity.setText(item.getArea() + "");
    }
}
