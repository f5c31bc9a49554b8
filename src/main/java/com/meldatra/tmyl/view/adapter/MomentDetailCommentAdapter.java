/*
 * Binds each comment to a row with an avatar, a name, the text and the time. Tapping the avatar
 * sends the row's data index to the adapter's child-click listener; for example, layout position 3
 * under one header gives index 2.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CommentUser;
import com.meldatra.tmyl.comm.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class MomentDetailCommentAdapter extends BaseQuickAdapter<CommentUser, BaseViewHolder> {

    public MomentDetailCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentUser item) {
        bindComment(helper, item);
    }

    protected void bindComment(BaseViewHolder holder, CommentUser vo) {
        CircleImageView avatar = holder.getView(R.id.item_mdc_head);
        ImageLoader.loadImage(vo.getAvatar(), avatar);
        // The reply target's name is shown when it is present. TextUtils.isEmpty treats both null
        // and the empty string as absent, and in that case the sender's name is shown instead.
        holder.setText(R.id.item_mdc_niackname, TextUtils.isEmpty(vo.getToName()) ? vo.getFromName() : vo.getToName());
        holder.setText(R.id.item_mdc_content, vo.getContent());
        holder.setText(R.id.item_mdc_time, vo.getTime());
        holder.getView(R.id.item_mdc_head).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
    }
}
