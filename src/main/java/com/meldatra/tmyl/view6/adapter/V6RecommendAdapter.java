/*
 * Fills each recommended-user row from a HomeUserVO. It sets the photo, nickname and online-state
 * icon, an age-and-city line, and badges for verification and a live room.
 */
package com.meldatra.tmyl.view6.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.HomeUserVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class V6RecommendAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object obj) {
        convertUser(baseViewHolder, (HomeUserVO) obj);
    }

    public V6RecommendAdapter() {
        super(R.layout.item_v6recommend);
    }

    protected void convertUser(BaseViewHolder baseViewHolder, HomeUserVO homeUserVO) {
        ImageLoader.loadImage(homeUserVO.getAvatar(), (ImageView) baseViewHolder.getView(R.id.item_recommend_img));
        baseViewHolder.setText(R.id.item_recommend_nickname, homeUserVO.getNickname());
        // getOnlineState() is dereferenced, so every user needs an online state.
        baseViewHolder.setImageResource(R.id.item_recommend_state, homeUserVO.getOnlineState().getResId());
        // Age gets the 岁 suffix only when above 0, and the separator appears only when both parts
        // exist. Age 25 with a city gives "25岁 | city"; age 0 with a city gives just the city;
        // neither gives empty text.
        StringBuilder sb = new StringBuilder();
        if (homeUserVO.getAge() > 0) {
            sb.append(homeUserVO.getAge());
            sb.append("岁");
        }
        if (!TextUtils.isEmpty(homeUserVO.getCity())) {
            if (!TextUtils.isEmpty(sb)) {
                sb.append(" | ");
            }
            sb.append(homeUserVO.getCity());
        }
        baseViewHolder.setText(R.id.item_recommend_age_and_city, sb);
        baseViewHolder.setGone(R.id.item_recommend_avatar_ver, !homeUserVO.isAvatarVerify());
        // The face badge is hidden whenever the avatar badge shows, so at most one verification
        // badge appears. The live badge shows only for a non-empty room id.
        baseViewHolder.setGone(R.id.item_recommend_face_ver, !homeUserVO.isFaceVerify() || homeUserVO.isAvatarVerify());
        baseViewHolder.setGone(R.id.item_recommend_liveing, TextUtils.isEmpty(homeUserVO.getRoomId()));
    }
}
