/*
 * Binds AppointmentUser items to item_dating_detail_apply rows. Each avatar is loaded as a circle,
 * and the nickname and age are filled in.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.AppointmentUser;
import com.meldatra.tmyl.comm.ImageLoader;

/**
 * Who applied to a date: each applicant's avatar, name and age.
 */
public class DatingDetailApplyAdapter extends BaseQuickAdapter<AppointmentUser, BaseViewHolder> {

    public DatingDetailApplyAdapter() {
        super(R.layout.item_dating_detail_apply);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AppointmentUser item) {
        ImageLoader.loadCircleImage(item.getAvatar(), (ImageView) holder.getView(R.id.item_dating_apply_avatar));
        // The age goes through String.valueOf because an int passed to setText would be read as a
        // string resource id.
        holder.setText(R.id.item_dating_apply_name, item.getNickName())
                .setText(R.id.item_dating_apply_age, String.valueOf(item.getAge()));
    }
}
