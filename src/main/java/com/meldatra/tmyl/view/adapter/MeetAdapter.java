package com.meldatra.tmyl.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MeetBean;
import com.meldatra.tmyl.bean.response.MeetModelBean;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

/**
 * Cards of the "meet" stack: a user card (picture, name and age), with its like and dislike marks
 * hidden until the card is dragged, or a hint card with its text.
 */
public class MeetAdapter extends BaseMultiItemQuickAdapter<MeetModelBean, BaseViewHolder> {

    public MeetAdapter(List<MeetModelBean> data) {
        super(data);
        // Layouts are keyed by the enum's ordinal. Each bean's item type must be that same
        // ordinal, or its row gets no layout.
        addItemType(MeetModelBean.TapItNodeType.ITEM.ordinal(), R.layout.item_tapit);
        addItemType(MeetModelBean.TapItNodeType.HINT.ordinal(), R.layout.item_tapit_hint);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MeetModelBean item) {
        // The payload decides the card: a String is a hint, and anything else is cast to MeetBean.
        if (item.getItem() instanceof String) {
            holder.setText(R.id.item_tapit_hint_text, (String) item.getItem());
        } else {
            MeetBean user = (MeetBean) item.getItem();
            ImageLoader.loadImage(user.getAvatar(), holder.getView(R.id.item_tapit_img_avatar));
            holder.setText(R.id.item_tapit_txt_name, user.getNickname());
            holder.setText(R.id.item_tapit_txt_age, String.valueOf(user.getAge()));
            // Rows are reused, so the fade and marks left on a card by a drag are reset here.
            holder.itemView.setAlpha(1f);
            holder.getView(R.id.item_tapit_img_like).setAlpha(0f);
            holder.getView(R.id.item_tapit_img_dislike).setAlpha(0f);
        }
    }
}
