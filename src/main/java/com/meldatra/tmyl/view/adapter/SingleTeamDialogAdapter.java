/*
 * Fills a dialog list row for a user with a circular avatar, nickname, area, an age badge styled
 * by gender, and a VIP badge. convert delegates to bindUserInfo, which reads every value from
 * RmUserInfo.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.other.RmUserInfo;
import com.meldatra.tmyl.comm.ImageLoader;

public class SingleTeamDialogAdapter extends BaseQuickAdapter<RmUserInfo,BaseViewHolder> {
    public SingleTeamDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RmUserInfo item) {
        bindUserInfo(helper,item);
    }

    protected void bindUserInfo(BaseViewHolder helper, RmUserInfo user) {
        ImageView head = helper.getView(R.id.item_stdialog_head);
        ImageLoader.loadCircleImage(user.getAvatar(), head);

        helper.setText(R.id.item_stdialog_name, user.getNickname());
        helper.setText(R.id.item_recommend_city, user.getArea());

        TextView age_sex = (TextView) helper.getView(R.id.dialog_userinfo_age_sex);
        // Gender chooses both the badge background and the white sex icon: MALE gets the male
        // pair, and any other value gets the female pair.
        age_sex.setBackgroundResource(user.getGender() == Gender.MALE ? R.drawable.bg_user_profile_card_male: R.drawable.bg_user_profile_card_female);
        Drawable drawable = getContext().getResources().getDrawable(user.getGender() == Gender.MALE ? R.drawable.ic_sex_male_white: R.drawable.ic_sex_female_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        age_sex.setCompoundDrawables(drawable, null, null, null);
        // Concatenating with an empty string turns the age into text, so an age of 23 is shown as
        // "23".
        age_sex.setText(user.getAge() + "");
        // getInsignia() must not be null. VIP users get a visible badge (setGone false) and a red
        // name; others get a hidden badge and a black name. Both branches set the color, so a
        // recycled row never keeps the other state.
        if (user.getInsignia().isVip()){
            helper.setGone(R.id.item_stdialog_vip, false);
            helper.setTextColor(R.id.item_stdialog_name, getContext().getResources().getColor(R.color.comm_red));
        }else {
            helper.setGone(R.id.item_stdialog_vip, true);
            helper.setTextColor(R.id.item_stdialog_name, getContext().getResources().getColor(R.color.text_common_black));
        }
    }
}
