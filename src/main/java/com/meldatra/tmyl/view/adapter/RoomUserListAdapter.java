/*
 * Binds room members with avatar, nickname, area and a gender-styled age badge, plus an action
 * button. showJoinButton, fixed at construction, decides whether the button is visible. The
 * member's apply and invite flags decide its text, background and whether a click listener is
 * attached here. Clicks report the data index as an item-child click.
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

/**
 * 房间用户列表适配器
 */
public class RoomUserListAdapter extends BaseQuickAdapter<MemberVO, BaseViewHolder> {

    private boolean showJoinButton = false;

    public RoomUserListAdapter(int layoutResId, boolean showJoinButton) {
        super(layoutResId);
        this.showJoinButton = showJoinButton;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVO item) {
        bindMember(helper, item);
    }

    protected void bindMember(BaseViewHolder helper, MemberVO memberVO) {
        ImageView iv = (ImageView) helper.getView(R.id.item_room_userlist_head);
        ImageLoader.loadCircleImage(memberVO.getAvatar(), iv);

        helper.setText(R.id.item_room_userlist_name, memberVO.getNickname());

        helper.setText(R.id.item_recommend_city, memberVO.getArea());

        TextView ageandsex = helper.getView(R.id.dialog_userinfo_age_sex);
        ageandsex.setBackgroundResource(memberVO.getGender() == Gender.MALE ?
                R.drawable.bg_user_profile_card_male :
                R.drawable.bg_user_profile_card_female);

        // Only Gender.MALE selects the male icon; any other value selects the female one.
        Drawable drawable = getContext().getResources().getDrawable(memberVO.getGender() == Gender.MALE ?
                R.drawable.ic_sex_male_white :
                R.drawable.ic_sex_female_white
        );
        // Without bounds, setCompoundDrawables would have no area to draw the icon in.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ageandsex.setCompoundDrawables(drawable, null, null, null);

        // A String is passed so the int age is not read as a resource id.
        ageandsex.setText("" + memberVO.getAge());
        // setGone(id, true) makes the view gone, so showJoinButton true hides the button and
        // false shows it.
        if (showJoinButton) {
            helper.setGone(R.id.dialog_singleteam_join, true);
        } else {
            helper.setGone(R.id.dialog_singleteam_join, false);
        }

        // A member who can be invited and has not applied gets the invitation text and a listener
        // that reports the data index.
        if (!memberVO.isApply() && memberVO.isCanInvite()) {
            helper.setText(R.id.dialog_singleteam_join, getContext().getResources().getString(R.string.invitation));
            helper.getView(R.id.dialog_singleteam_join).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
            helper.setBackgroundResource(R.id.dialog_singleteam_join, R.drawable.bg_btn_singleteam);

        } else if (memberVO.isApply()) {
            helper.setText(R.id.dialog_singleteam_join, getContext().getResources().getString(R.string.up_mic));
            helper.getView(R.id.dialog_singleteam_join).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
            helper.setBackgroundResource(R.id.dialog_singleteam_join, R.drawable.bg_btn_singleteam);

        } else {
            // The remaining case gets the completed background and invitationok text; no listener
            // is attached in this branch.
            helper.setBackgroundResource(R.id.dialog_singleteam_join, R.drawable.bg_user_profile_card_complete);
            helper.setText(R.id.dialog_singleteam_join, getContext().getResources().getString(R.string.invitationok));

        }


    }
}
