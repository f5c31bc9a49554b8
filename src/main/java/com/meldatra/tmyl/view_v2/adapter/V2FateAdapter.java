/*
 * Binds each user of the fate list to a row. The avatar is loaded into its image view, and the
 * name, the age with the city, and the slogan are set in one chained call.
 */
package com.meldatra.tmyl.view_v2.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.HomeUserResponse;
import com.meldatra.tmyl.comm.ImageLoader;

/**
 * Users of the "fate" list: avatar, name, age and city, and the line they wrote.
 */
public class V2FateAdapter extends BaseQuickAdapter<HomeUserResponse, BaseViewHolder> {

    public V2FateAdapter() {
        super(R.layout.item_v2fate);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeUserResponse item) {
        ImageLoader.loadImage(item.getAvatar(), (ImageView) holder.getView(R.id.item_fate_avatar));
        // A null city becomes an empty string, so age 25 with no city shows "25 " and not "25
        // null"; the age itself is printed without any check.
        holder.setText(R.id.item_fate_name, item.getNickname())
                .setText(R.id.item_fate_age_city, item.getAge() + " " + (item.getCity() == null ? "" : item.getCity()))
                .setText(R.id.item_fate_slogan, item.getMomentSlogan());
    }
}
