/*
 * Binds recommended users into a single row layout; items of any other RecommendVO kind get the
 * row but are left unbound. Taps on the more button are reported through the library's child-click
 * listener, which the constructor registers.
 */
package com.meldatra.tmyl.view9.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.HomeUserVO;
import com.meldatra.tmyl.bean.vo.RecommendVO;
import com.meldatra.tmyl.comm.ImageLoader;

/**
 * Recommended users of the version-9 home: avatar, name, age and city, online state, the greet
 * button while greeting is still open, and the "more" button (fewer such recommendations).
 */
public class V9RecommendAdapter extends BaseQuickAdapter<RecommendVO, BaseViewHolder> {

    public V9RecommendAdapter() {
        super(R.layout.item_v9recommend);
        // Without this registration, the library would not pass taps on the more button to an
        // OnItemChildClickListener.
        addChildClickViewIds(R.id.item_recommend_more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecommendVO item) {
        if (item instanceof HomeUserVO) {
            bindUser(holder, (HomeUserVO) item);
        }
    }

    private void bindUser(BaseViewHolder holder, HomeUserVO user) {
        ImageLoader.loadImage(user.getAvatar(), (ImageView) holder.getView(R.id.item_recommend_img));
        holder.setText(R.id.item_recommend_nickname, user.getNickname());
        StringBuilder ageCity = new StringBuilder();
        // An age of 0 or less is left out: age 25 with a city gives "25 | city", and with no age
        // only the city shows.
        if (user.getAge() > 0) {
            ageCity.append(user.getAge());
        }
        if (!TextUtils.isEmpty(user.getCity())) {
            ageCity.append(ageCity.length() > 0 ? " | " : "").append(user.getCity());
        }
        holder.setText(R.id.item_recommend_age_city, ageCity.toString());
        if (user.getOnlineState() != null) {
            holder.setImageResource(R.id.item_recommend_state, user.getOnlineState().getResId());
        }
        // The greet button is gone once greeting is no longer enabled for this user.
        holder.setGone(R.id.item_recommend_btn, !user.isEnableAccost());
    }
}
