/*
 * Binds MemberVO rows for a list of members with a join action: circular avatar, nickname, the
 * member's description, and a gender-styled age badge. Taps on both the avatar and the join view
 * are forwarded as item-child clicks. Each click carries the row's data index, which is the layout
 * position minus any header rows.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class RoomOnWheatAaplyAdapter extends BaseQuickAdapter<MemberVO, BaseViewHolder> {

    private boolean showJoinButton = false;

    public RoomOnWheatAaplyAdapter(int layoutResId, boolean showJoinButton) {
        super(layoutResId);
        this.showJoinButton = showJoinButton;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVO item) {
        bindMember(helper,item);
    }
    protected void bindMember(BaseViewHolder helper, MemberVO memberVO){
        ImageView iv = (ImageView) helper.getView(R.id.item_room_userlist_head);
        ImageLoader.loadCircleImage(memberVO.getAvatar(), iv);
        // The avatar is clickable as well, so listeners must check the view id to tell an avatar
        // tap from a join tap.
        helper.getView(R.id.item_room_userlist_head).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));

        helper.setText(R.id.item_room_userlist_name,memberVO.getNickname());

        // This adapter shows getDesc in the city field, not the area.
        helper.setText(R.id.item_recommend_city, memberVO.getDesc());

        TextView ageandsex = helper.getView(R.id.dialog_userinfo_age_sex);
        // Only Gender.MALE gets the male badge; any other value gets the female one.
        ageandsex.setBackgroundResource(memberVO.getGender() == Gender.MALE?
                R.drawable.bg_user_profile_card_male :
                R.drawable.bg_user_profile_card_female);

        Drawable drawable= getContext().getResources().getDrawable(memberVO.getGender() == Gender.MALE?
                R.drawable.ic_sex_male_white :
                R.drawable.ic_sex_female_white
        );
        // Bounds must be set before setCompoundDrawables, or the icon has no area to draw in.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ageandsex.setCompoundDrawables(drawable,null,null,null);

        // Passing a String avoids the setText(int) overload, which treats its argument as a
        // resource id.
        ageandsex.setText(""+memberVO.getAge());


        // The index passed on is the layout position minus the header count, matching the data
        // list.
        helper.getView(R.id.dialog_singleteam_join).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
    }
}
