/*
 * Binds MomentUserFilterResponse items into moment rows with an avatar, a name, a time, optional
 * text and an optional media frame. bindItem hides the text view when the content is empty and
 * hides the frame when there is no media. When media exists, only the first entry's key is loaded
 * as the picture, and a play mark appears only for VIDEO moments. Taps on the frame are reported
 * through the item-child click path.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.view.widgets.RoundAngleImageView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MomentType;
import com.meldatra.tmyl.bean.response.MomentUserFilterResponse;
import com.meldatra.tmyl.comm.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class PMomentAdapter extends BaseQuickAdapter<MomentUserFilterResponse, BaseViewHolder> {

    protected PMomentAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentUserFilterResponse item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, MomentUserFilterResponse item){
        CircleImageView iv_head = (CircleImageView) helper.getView(R.id.item_pmoment_head);
        ImageLoader.loadImage(item.getAvatar(), iv_head);

        helper.setText(R.id.item_pmoment_niackname, item.getName());

        helper.setText(R.id.item_pmoment_time, item.getTime());

        // 内容
        helper.setGone(R.id.item_pmoment_des, TextUtils.isEmpty(item.getContent()));
        // The text is set even when the view is hidden, so a recycled row never keeps the previous
        // item's content.
        helper.setText(R.id.item_pmoment_des, item.getContent());

        // 画面
        if(item.getMedias() != null && item.getMedias().size() > 0){
            helper.setGone(R.id.item_pmoment_frame, false);

            RoundAngleImageView iv_img = (RoundAngleImageView) helper.getView(R.id.item_pmoment_img);
            ImageLoader.loadImage(item.getMedias().get(0).getKey(), iv_img);
            // The layout position minus the header count indexes the data list; with one header,
            // layout position 3 reports 2.
            helper.getView(R.id.item_pmoment_frame).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
            // The play mark is hidden unless the type is MomentType.VIDEO.
            helper.setGone(R.id.item_pmoment_play, !(item.getType() == MomentType.VIDEO ? true: false));
        }else{
            helper.setGone(R.id.item_pmoment_frame, true);
        }
    }




}
