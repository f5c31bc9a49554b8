/*
 * Binds room members into selectable rows for gift sending. Each row shows a circular avatar and a
 * nickname. It also shows a check icon that reflects the item's selected flag, an age badge
 * coloured by gender, and an area badge that is hidden when the area is empty.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.ArrayList;

import top.androidman.SuperButton;

public class PartyMemberGiftAdapter extends BaseQuickAdapter<MemberVO, BaseViewHolder> {

    public PartyMemberGiftAdapter() {
        super(R.layout.item_party_member_gift, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberVO item) {
        bindMemberItem(holder, item);
    }

    protected void bindMemberItem(BaseViewHolder holder, MemberVO item) {
        ImageView ivUserHead = holder.getView(R.id.iv_user_head);
        ImageLoader.loadCircleImage(item.getAvatar(), ivUserHead);
        holder.setText(R.id.tv_user_name, item.getNickname());
        ImageView ivCheck = holder.getView(R.id.iv_check);
        // The check icon only reflects item.isSelected(). Toggling happens elsewhere, and the row
        // needs rebinding to show the change.
        if (item.isSelected()) {
            ivCheck.setImageResource(R.drawable.ic_party_member_checked);
        } else {
            ivCheck.setImageResource(R.drawable.ic_party_member_check_normal);
        }

        SuperButton tvAge = holder.getView(R.id.sb_user_sex);
        tvAge.setText("" + item.getAge());
        // Only Gender.MALE gets the male colour and icon. Every other value, null included, is
        // shown as female.
        if (item.getGender() == Gender.MALE) {
            tvAge.setNormalColor(Color.parseColor("#41CBFA"));
            tvAge.setIcon(getContext().getResources().getDrawable(R.drawable.ic_sex_male_white));
        } else {
            tvAge.setNormalColor(Color.parseColor("#FB5C7D"));
            tvAge.setIcon(getContext().getResources().getDrawable(R.drawable.ic_sex_female_white));
        }
        SuperButton tvLocation = holder.getView(R.id.sb_user_location);
        // A null or empty area hides the badge entirely. The visible branch sets VISIBLE
        // explicitly because the holder may have been hidden by an earlier row.
        if (TextUtils.isEmpty(item.getArea())) {
            tvLocation.setVisibility(View.GONE);
        } else {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(item.getArea());
        }

    }
}
