/*
 * Binds MemberVO rows for a room management list: circular avatar, nickname, area, and an age
 * badge whose background and leading icon follow gender. A tap on the join view is forwarded as an
 * item-child click with the row's data index.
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

public class RoomManagementDialogAdapter extends BaseQuickAdapter<MemberVO, BaseViewHolder> {


    public RoomManagementDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVO item) {
        bindMember(helper,item);
    }

    protected void bindMember(BaseViewHolder helper, MemberVO memberVO){
        ImageView iv = (ImageView) helper.getView(R.id.item_room_userlist_head);
        ImageLoader.loadCircleImage(memberVO.getAvatar(), iv);
        helper.setText(R.id.item_room_userlist_name,memberVO.getNickname());

        helper.setText(R.id.item_recommend_city,memberVO.getArea());

        TextView ageandsex = helper.getView(R.id.dialog_userinfo_age_sex);
        // Only Gender.MALE picks the male styling; every other value, including null, falls
        // through to the female background and icon.
        ageandsex.setBackgroundResource(memberVO.getGender() == Gender.MALE?
                R.drawable.bg_user_profile_card_male :
                R.drawable.bg_user_profile_card_female);

        Drawable drawable= getContext().getResources().getDrawable(memberVO.getGender() == Gender.MALE?
                R.drawable.ic_sex_male_white :
                R.drawable.ic_sex_female_white
        );
        // setCompoundDrawables draws a drawable only inside its bounds, so the bounds are set here
        // to the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ageandsex.setCompoundDrawables(drawable,null,null,null);

        // Concatenating with "" passes a String; an int would be taken by TextView.setText as a
        // resource id.
        ageandsex.setText(""+memberVO.getAge());


        // Subtracting the header count turns the layout position into an index into the data list,
        // which item-child click listeners receive.
        helper.getView(R.id.dialog_singleteam_join).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));

    }
}
