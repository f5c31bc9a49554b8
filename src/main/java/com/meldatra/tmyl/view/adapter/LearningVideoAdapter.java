/*
 * Binds learning-video entries: the cover image, title, length text, and a status label that reads
 * as watched or not watched depending on the item's boolean status. Taps on the pay view are
 * reported as item child clicks.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.RecruitVideoVO;
import com.meldatra.tmyl.comm.ImageLoader;

/**
 * 新人招募-学习视频adapter
 */
public class LearningVideoAdapter extends BaseQuickAdapter<RecruitVideoVO, BaseViewHolder> {

    public LearningVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecruitVideoVO item) {
        bindVideo(holder, item);
    }

    protected void bindVideo(BaseViewHolder holder, RecruitVideoVO video) {
        ImageLoader.loadImage(video.getCover(), (ImageView) holder.getView(R.id.cover));
        // Subtracting the header count turns the layout position into the index in the data list;
        // layout position 3 with one header gives data index 2.
        holder.getView(R.id.pay).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        holder.setText(R.id.title, video.getTitle());
        holder.setText(R.id.length, video.getLength());
        if (video.isStatus()) {
            holder.setText(R.id.status, getContext().getResources().getString(R.string.have_to_watch));
        } else {
            holder.setText(R.id.status, getContext().getResources().getString(R.string.not_to_watch));
        }
    }
}
