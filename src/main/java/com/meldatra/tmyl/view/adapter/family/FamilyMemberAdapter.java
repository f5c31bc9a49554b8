/*
 * Binds one family member row: nickname, avatar, a role label for office holders, an
 * age-and-gender badge and a contribution badge. convert forwards each item to bindMemberItem. The
 * adapter's only state is the readOnly flag, fixed in the constructor. Together with the signed-in
 * user's id, that flag decides whether the row offers its more action.
 */
package com.meldatra.tmyl.view.adapter.family;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyRole;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.vo.FamilyMemberVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;

import top.androidman.SuperButton;

public class FamilyMemberAdapter extends BaseQuickAdapter<FamilyMemberVO,BaseViewHolder> {

    private boolean readOnly;

    @Override
    protected void convert(BaseViewHolder helper, FamilyMemberVO item) {
        bindMemberItem(helper,item);
    }

    /**
     *
     * @param readOnly 是否只读
     */
    public FamilyMemberAdapter(int layoutResId,boolean readOnly) {
        super(layoutResId);
        this.readOnly = readOnly;
    }

    protected void bindMemberItem(BaseViewHolder holder,FamilyMemberVO member){
        // The more control appears only when the list is editable and the row is not the signed-in
        // user, so members never get the action on their own row. TextUtils.equals treats two
        // nulls as equal.
        holder.setVisible(R.id.item_familymember_more,!readOnly &&
                !TextUtils.equals(member.getUserId(), UserManager.getInstance().getUser().getId()));
        ImageView avatar = (ImageView) holder.getView(R.id.item_familymember_avatar);
        holder.setText(R.id.item_familymember_nickname,member.getNickName());
        ImageLoader.loadAvatar(member.getAvatar(),avatar);

        SuperButton postion = (SuperButton) holder.getView(R.id.item_familymember_postion);

        // Only OWNER, DEPUTY and ELDER get a label, and its text and background color come from
        // the role itself. Any other role, or null, hides the label.
        if (member.getRole() == FamilyRole.OWNER || member.getRole() == FamilyRole.DEPUTY || member.getRole() == FamilyRole.ELDER) {
            postion.setVisibility(View.VISIBLE);
            postion.setText(member.getRole().getDesc());
            postion.setNormalColor(Color.parseColor(member.getRole().getLableBgColor()));
        } else {
            postion.setVisibility(View.GONE);
        }
        SuperButton sex = (SuperButton) holder.getView(R.id.item_familygxranking_sex);

        sex.setText(""+member.getAge());
        // Any gender other than MALE, null included, gets the female color and icon.
        if (member.getGender() == Gender.MALE){
            sex.setNormalColor(Color.parseColor("#41CBFA"));
            sex.setIcon(getContext().getResources().getDrawable(R.drawable.ic_sex_male_white));

        }else {
            sex.setNormalColor(Color.parseColor("#FB5C7D"));
            sex.setIcon(getContext().getResources().getDrawable(R.drawable.ic_sex_female_white));

        }

        SuperButton contrition = (SuperButton) holder.getView(R.id.item_familymember_contribution);

        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // contribution badge. Otherwise the value is shown exactly as given.
        if (TextUtils.isEmpty(member.getTotalPrestige())){
            contrition.setVisibility(View.GONE);
        } else {
            contrition.setVisibility(View.VISIBLE);
            contrition.setText(member.getTotalPrestige());

        }
    }
}
