/*
 * Binds one member row in a room's user list: avatar, nickname, area, a gender/age badge and an
 * action button. Each row's button label and background come from the member's isApply and
 * isCanInvite flags. A single constructor flag controls whether that button is shown for every
 * row.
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

public class RoomUserListControlAdapter extends BaseQuickAdapter<MemberVO, BaseViewHolder> {
    /**
     * Fixed at construction and applied to every row: when true, setGone(..., true) hides the join
     * button; when false, the button is shown.
     */
    private boolean showJoinButton;

    public RoomUserListControlAdapter(int layoutResId, boolean showJoinButton) {
        super(layoutResId);
        this.showJoinButton = showJoinButton;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVO item) {
        bindMemberItem(helper, item);
    }

    protected void bindMemberItem(BaseViewHolder helper, MemberVO item) {
        ImageLoader.loadAvatar(item.getAvatar(), (ImageView) helper.getView(R.id.item_room_userlist_head));
        helper.setText(R.id.item_room_userlist_name, item.getNickname());
        helper.setText(R.id.item_recommend_city, item.getArea());
        TextView dialog_userinfo_age_sex = helper.getView(R.id.dialog_userinfo_age_sex);
        // Only MALE picks the male background and icon; any other value, including null, gets the
        // female ones.
        dialog_userinfo_age_sex.setBackgroundResource(item.getGender() == Gender.MALE
                ? R.drawable.bg_user_profile_card_male
                : R.drawable.bg_user_profile_card_female);
        Drawable nan = getContext().getResources().getDrawable(item.getGender() == Gender.MALE
                ? R.drawable.ic_sex_male_white
                : R.drawable.ic_sex_female_white);
        // setCompoundDrawables draws the drawable with its own bounds, which start empty, so
        // without this call the icon would not appear. The minimum size is used as the intrinsic
        // size.
        nan.setBounds(0, 0, nan.getMinimumWidth(), nan.getMinimumHeight());// 一定要设置这个
        dialog_userinfo_age_sex.setCompoundDrawables(nan, null, null, null);
        // Concatenating with "" turns the age into text, so an age of 23 shows "23".
        dialog_userinfo_age_sex.setText("" + item.getAge());

        if (showJoinButton) {
            helper.setGone(R.id.dialog_singleteam_join, true);
        } else {
            helper.setGone(R.id.dialog_singleteam_join, false);
        }
        // The label is chosen in this order. A member who has not applied and can be invited shows
        // "invitation". A member who has applied shows "up_mic", whatever the invite flag.
        // Everyone else shows "invitationok" on the completed background.
        if (!item.isApply() && item.isCanInvite()) {
            helper.setText(R.id.dialog_singleteam_join, getContext().getResources().getString(R.string.invitation));
            helper.setBackgroundResource(R.id.dialog_singleteam_join, R.drawable.bg_btn_singleteam);
        } else if (item.isApply()) {
            helper.setText(R.id.dialog_singleteam_join, getContext().getResources().getString(R.string.up_mic));
            helper.setBackgroundResource(R.id.dialog_singleteam_join, R.drawable.bg_btn_singleteam);
        } else {
            // The text and background are still set when the button is hidden, so they are right
            // if the same row is later shown.
            helper.setBackgroundResource(R.id.dialog_singleteam_join, R.drawable.bg_user_profile_card_complete);
            helper.setText(R.id.dialog_singleteam_join, getContext().getResources().getString(R.string.invitationok));
        }
    }
}
