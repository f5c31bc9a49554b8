/*
 * Binds each user of the version-3 fate list to a row that holds only the avatar image and the
 * nickname.
 */
package com.meldatra.tmyl.view_v2.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.HomeUserResponseV3;
import com.meldatra.tmyl.comm.ImageLoader;

/**
 * Users of the version-3 "fate" list: avatar and name.
 */
public class V3FateAdapter extends BaseQuickAdapter<HomeUserResponseV3, BaseViewHolder> {

    public V3FateAdapter() {
        super(R.layout.item_v3fate);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeUserResponseV3 item) {
        ImageLoader.loadImage(item.getAvatar(), (ImageView) holder.getView(R.id.item_fate_avatar));
        // Unlike the version-2 fate list, no age, city or slogan is bound here.
        holder.setText(R.id.item_fate_name, item.getNickname());
    }
}
