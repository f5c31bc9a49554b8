/*
 * Shows each candidate who can be invited to a family as a row with nickname, avatar and an age
 * badge whose colour and icon depend on gender; the list library calls convert for every bound
 * row, and convert hands the work to bindInvitation.
 */
package com.meldatra.tmyl.view.adapter.family;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.InvitationPeopleResponse;
import com.meldatra.tmyl.comm.ImageLoader;

import top.androidman.SuperButton;

public class InviteUser2FamilyFragmentAdapter extends BaseQuickAdapter<InvitationPeopleResponse, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, InvitationPeopleResponse item) {
        bindInvitation(helper, item);
    }

    public InviteUser2FamilyFragmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindInvitation(BaseViewHolder holder, InvitationPeopleResponse rank) {
        ImageView avatarView = holder.getView(R.id.item_familygxranking_avatar1);
        holder.setText(R.id.item_familygxranking_name1, rank.getNickName());
        ImageLoader.loadAvatar(rank.getAvatar(), avatarView);

        SuperButton superButton = holder.getView(R.id.item_familygxranking_sex);

        // Appending an empty string makes the age a String, so the text overload of setText runs
        // rather than one that takes a string resource id.
        superButton.setText(rank.getAge() + "");
        // Any value other than MALE, including a null gender, takes the pink badge and the female
        // icon.
        if (rank.getGender() == Gender.MALE) {
            superButton.setNormalColor(Color.parseColor("#41CBFA"));
            superButton.setIcon(getContext().getResources().getDrawable(R.drawable.ic_sex_male_white));
        } else {
            superButton.setNormalColor(Color.parseColor("#FB5C7D"));
            superButton.setIcon(getContext().getResources().getDrawable(R.drawable.ic_sex_female_white));
        }
    }
}
