/*
 * Binds one family member row of a contribution ranking: avatar, nickname, prestige score, an
 * age-and-gender badge and a level badge, then styles the row by its place in the list. The
 * RecyclerView calls convert for each visible row, and convert hands the work to
 * bindGxRankingItem. The rank comes only from the row's layout position, so the caller must supply
 * the list already sorted. Rows are recycled, so every branch resets each view it touches; a row
 * reused from a medal slot then keeps no frame or tint.
 */
package com.meldatra.tmyl.view.adapter.family;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.FamilyDetailMember;
import com.meldatra.tmyl.comm.ImageLoader;

import top.androidman.SuperButton;

public class FamilyGxRankingAdapter extends BaseQuickAdapter<FamilyDetailMember,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, FamilyDetailMember item) {
        bindGxRankingItem(helper,item);
    }

    public FamilyGxRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindGxRankingItem(BaseViewHolder holder,FamilyDetailMember rank){
        TextView top = holder.getView(R.id.item_familygxranking_position);
        ImageView topFrame = holder.getView(R.id.item_familygxranking_frame1);
        ImageView avatar = holder.getView(R.id.item_familygxranking_avatar1);

        ImageLoader.loadAvatar(rank.getAvatar(),avatar);
        holder.setText(R.id.item_familygxranking_name1,rank.getNickName());
        // Concatenating with an empty string turns the prestige value into its string form before
        // it reaches setText.
        holder.setText(R.id.item_familygxranking_love,""+rank.getPrestige());
        SuperButton sex = (SuperButton) holder.getView(R.id.item_familygxranking_sex);
        SuperButton rich = (SuperButton) holder.getView(R.id.item_familygxranking_rich);

        // When no age is given, the badge text is cleared so it does not keep the age from a
        // previously bound row.
        if (rank.getAge() != null){
            sex.setText(""+rank.getAge());
        }else {
            sex.setText("");
        }
        // Only MALE takes the first branch, and every other gender value, null included, gets the
        // female icon and colors. The level badge's prefix and color also follow gender, so the
        // same level number appears under a different label.
        if (rank.getGender() == Gender.MALE){
            sex.setIcon(getContext().getResources().getDrawable(R.drawable.ic_sex_male_white));
            sex.setNormalColor(Color.parseColor("#41CBFA"));
            rich.setNormalColor(Color.parseColor("#FFB200"));
            rich.setText("豪气LV"+rank.getLevel());
        }else {
            sex.setIcon(getContext().getResources().getDrawable(R.drawable.ic_sex_female_white));
            sex.setNormalColor(Color.parseColor("#FB5C7D"));
            rich.setNormalColor(Color.parseColor("#C467FF"));
            rich.setText("魅力M"+rank.getLevel());

        }

        // Cleared first so that medal rows show only their background image.
        top.setText("");
        // Positions 0, 1 and 2 get a medal badge, a visible avatar frame, a transparent avatar
        // background and a tinted row. From position 3 on, the badge shows position plus one, so
        // position 3 displays 4.
        switch (holder.getLayoutPosition()){
            case 0:
                top.setBackgroundResource(R.drawable.ic_family_ranking_1);
                topFrame.setVisibility(View.VISIBLE);
                topFrame.setImageResource(R.drawable.ic_family_frame_ranking1);
                avatar.setBackgroundColor(Color.TRANSPARENT);
                holder.setBackgroundColor(R.id.item_familygxranking_content, Color.parseColor("#FEFAE7"));

                break;
            case 1:
                top.setBackgroundResource(R.drawable.ic_family_ranking_2);
                topFrame.setVisibility(View.VISIBLE);
                topFrame.setImageResource(R.drawable.ic_family_frame_ranking2);
                avatar.setBackgroundColor(Color.TRANSPARENT);
                holder.setBackgroundColor(R.id.item_familygxranking_content,Color.parseColor("#E7F8FE"));

                break;
            case 2:
                top.setBackgroundResource(R.drawable.ic_family_ranking_3);
                topFrame.setVisibility(View.VISIBLE);
                topFrame.setImageResource(R.drawable.ic_family_frame_ranking3);
                avatar.setBackgroundColor(Color.TRANSPARENT);
                holder.setBackgroundColor(R.id.item_familygxranking_content,Color.parseColor("#FEF2E7"));

                break;
            default:
                // The rank number is set only here; rows 0 to 2 have their text cleared before
                // the switch.
                top.setBackgroundColor(Color.TRANSPARENT);
                top.setText(String.valueOf(holder.getLayoutPosition()+1));
                // Hiding the frame is needed because a recycled medal row left it visible.
                topFrame.setVisibility(View.GONE);
                // Ordinary rows get a circle behind the avatar, which the medal branches replace
                // with transparent.
                avatar.setBackgroundResource(R.drawable.circle_familyranking_4);
                holder.setBackgroundColor(R.id.item_familygxranking_content,Color.parseColor("#FFFFFF"));

                break;
        }

    }


}
