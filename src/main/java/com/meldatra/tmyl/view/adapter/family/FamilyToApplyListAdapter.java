/*
 * Binds one entry of a family's join request list: the applicant's nickname, avatar,
 * age-and-gender badge and city. Each entry then shows either two action buttons or a result text,
 * and the request's state picks which. convert forwards each item to bindApplyItem, and the
 * adapter holds no state of its own.
 */
package com.meldatra.tmyl.view.adapter.family;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyApplyState;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.vo.FamilyApplyVo;
import com.meldatra.tmyl.comm.ImageLoader;

import top.androidman.SuperButton;

public class FamilyToApplyListAdapter extends BaseQuickAdapter<FamilyApplyVo,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FamilyApplyVo item) {
        bindApplyItem(helper,item);
    }

    public FamilyToApplyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindApplyItem(BaseViewHolder holder,FamilyApplyVo member){
        ImageView avatar = (ImageView) holder.getView(R.id.item_familymember_avatar);
        holder.setText(R.id.item_familymember_nickname,member.getNickName());
        ImageLoader.loadAvatar(member.getAvatar(),avatar);

        // Uses the same badge id and gender styling as the member list, and any gender other than
        // MALE, null included, gets the female look.
        SuperButton sex = (SuperButton) holder.getView(R.id.item_familygxranking_sex);

        sex.setText(""+member.getAge());
        if (member.getGender() == Gender.MALE){
            sex.setNormalColor(Color.parseColor("#41CBFA"));
            sex.setIcon(getContext().getResources().getDrawable(R.drawable.ic_sex_male_white));

        }else {
            sex.setNormalColor(Color.parseColor("#FB5C7D"));
            sex.setIcon(getContext().getResources().getDrawable(R.drawable.ic_sex_female_white));

        }

        // The contribution badge from the member layout is reused here to show the applicant's
        // city, with a different icon.
        SuperButton contrition = (SuperButton) holder.getView(R.id.item_familymember_contribution);
        contrition.setText(""+member.getCity());
        contrition.setIcon(getContext().getResources().getDrawable(R.drawable.ic_familyapply));
        TextView jujue = holder.getView(R.id.jujue);
        TextView tongyi = holder.getView(R.id.tongyi);
        TextView desc = holder.getView(R.id.desc);
        // APPLY shows jujue and tongyi and hides desc. PASS and REFUSE hide both and show desc
        // with that result's own text and color. Any other state, null included, changes none of
        // the three views, so they keep whatever a recycled row last set.
        if (member.getState() == FamilyApplyState.APPLY){
            jujue.setVisibility(View.VISIBLE);
            tongyi.setVisibility(View.VISIBLE);
            desc.setVisibility(View.GONE);
        }else if (member.getState() == FamilyApplyState.PASS){
            jujue.setVisibility(View.GONE);
            tongyi.setVisibility(View.GONE);
            desc.setVisibility(View.VISIBLE);
            desc.setText("已同意");
            desc.setTextColor(Color.parseColor("#743FCE"));
        }else if (member.getState() == FamilyApplyState.REFUSE){
            jujue.setVisibility(View.GONE);
            tongyi.setVisibility(View.GONE);
            desc.setVisibility(View.VISIBLE);
            desc.setText("已拒绝");
            desc.setTextColor(Color.parseColor("#A3A3A3"));
        }


    }
}
