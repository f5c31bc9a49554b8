/*
 * Binds one row for each recommended user: avatar, nickname, online-state icon, a gender-colored
 * age tag, a city tag, a verification badge, a slogan and a chat button. convert passes each
 * HomeUserVO to bindUser. Only the chat button reports taps, through setOnItemChildClick.
 */
package com.meldatra.tmyl.view4.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.LanguageUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.vo.HomeUserVO;
import com.meldatra.tmyl.comm.ImageLoader;

import top.androidman.SuperButton;

public class V4RecommendAdapter extends BaseQuickAdapter<HomeUserVO, BaseViewHolder> {
    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, HomeUserVO homeUserVO) {
        bindUser(baseViewHolder, homeUserVO);
    }

    public V4RecommendAdapter(int i) {
        super(i);
    }

    protected void bindUser(BaseViewHolder baseViewHolder, HomeUserVO homeUserVO) {
        ImageLoader.loadCircleImage(homeUserVO.getAvatar(), (ImageView) baseViewHolder.getView(R.id.item_recommend_head));
        baseViewHolder.setText(R.id.item_recommend_nickname, homeUserVO.getNickname());
        // Requires getOnlineState() to be non-null; its getResId supplies the status drawable.
        baseViewHolder.setImageResource(R.id.item_recommend_state, homeUserVO.getOnlineState().getResId());
        SuperButton superButton = (SuperButton) baseViewHolder.getView(R.id.item_recommend_age_sex);
        // Any gender other than MALE, including null, gets the second color and the female icon.
        if (homeUserVO.getGender() == Gender.MALE) {
            superButton.setNormalColor(Color.parseColor("#518AFF"));
            superButton.setIcon(this.getContext().getResources().getDrawable(R.drawable.ic_gender_male_white_24));
        } else {
            superButton.setNormalColor(Color.parseColor("#FF5C7B"));
            superButton.setIcon(this.getContext().getResources().getDrawable(R.drawable.ic_gender_female_white_24));
        }
        // String.valueOf makes the age a text value, so setText does not treat it as a string
        // resource id.
        superButton.setText(String.valueOf(homeUserVO.getAge()));
        SuperButton superButton2 = (SuperButton) baseViewHolder.getView(R.id.item_recommend_city);
        // An empty city hides its tag. Otherwise the city is shortened with
        // LanguageUtils.truncate to a limit of 3.
        if (TextUtils.isEmpty(homeUserVO.getCity())) {
            superButton2.setVisibility(View.GONE);
        } else {
            superButton2.setVisibility(View.VISIBLE);
            superButton2.setText(LanguageUtils.truncate(homeUserVO.getCity(), 3));
        }
        ((SuperButton) baseViewHolder.getView(R.id.item_recommend_yz)).setVisibility(homeUserVO.isAvatarVerify() ? View.VISIBLE : View.GONE);
        // A null slogan shows as blank.
        baseViewHolder.setText(R.id.item_recommend_des, homeUserVO.getMomentSlogan() == null ? "" : homeUserVO.getMomentSlogan());
        // The reported position subtracts header rows, so layout position 4 with two headers gives
        // item index 2.
        baseViewHolder.getView(R.id.item_recommend_chat).setOnClickListener(v -> setOnItemChildClick(v, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount()));
    }
}
