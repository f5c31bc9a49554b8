/*
 * Lays out the media chosen in a verification step, where an entry flagged as the add tag becomes
 * an add button and every other entry shows its image as a circle. Each row also shows an
 * under-review badge when the entry's in-review flag is true.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

public class AnchorAuthStep2Adapter extends BaseQuickAdapter<MediaChoseBean, BaseViewHolder> {

    public AnchorAuthStep2Adapter(int layoutResId, @Nullable List<MediaChoseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaChoseBean item) {
        bindMediaItem(helper, item);
    }

    protected void bindMediaItem(BaseViewHolder holder, MediaChoseBean bean) {
        ImageView iv = (ImageView) holder.getView(R.id.item_anchorauthstep2_img);
        if (bean.isAddTag()) {
            // The add tile is shown first and then hidden again when the list already holds
            // exactly 7 entries.
            holder.setGone(R.id.item_anchorauthstep2_add, false);
            if(getData().size() == 7){
                holder.setGone(R.id.item_anchorauthstep2_add, true);
            }
            holder.setGone(R.id.item_anchorauthstep2_img, true);
            holder.setGone(R.id.udesk_cancle, true);
            holder.setGone(R.id.item_relat, true);
        } else {
            holder.setGone(R.id.udesk_cancle, true);
            // The position is worked out at click time as layout position minus header count, so
            // it still matches the data index after rows shift.
            holder.getView(R.id.udesk_cancle).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
            holder.setGone(R.id.item_anchorauthstep2_add, true);
            holder.setGone(R.id.item_anchorauthstep2_img, false);
            holder.setGone(R.id.item_relat, false);
            ImageLoader.loadCircleImageNoAnimate(bean.getImagePath(), iv);
        }
        holder.setGone(R.id.item_minealbum_audit, !bean.getInReview());
    }
}
