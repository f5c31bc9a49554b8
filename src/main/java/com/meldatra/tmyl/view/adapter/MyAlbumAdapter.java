/*
 * Binds album entries to tiles that are either a picture or, for the entry flagged as the add tag,
 * an add button. A review badge appears on entries that are in review.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

public class MyAlbumAdapter extends BaseQuickAdapter<MediaChoseBean, BaseViewHolder> {

    public MyAlbumAdapter(int layoutResId, List<MediaChoseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaChoseBean item) {
        bindAlbumItem(helper, item);
    }

    protected void bindAlbumItem(BaseViewHolder holder, MediaChoseBean vo) {
        ImageView imageView = holder.getView(R.id.item_reportpic_img);
        // The add tile is first shown and then hidden once the list holds 7 or more entries,
        // counting the add entry itself. For example, six pictures plus the add entry make 7, so
        // the button disappears. Each branch sets both views because rows are recycled.
        if (vo.isAddTag()) {
            holder.setGone(R.id.item_reportpic_add, false);
            if (getData().size() >= 7) {
                holder.setGone(R.id.item_reportpic_add, true);
            }
            holder.setGone(R.id.item_reportpic_img, true);
        } else {
            holder.setGone(R.id.item_reportpic_add, true);
            holder.setGone(R.id.item_reportpic_img, false);
            ImageLoader.loadImage(vo.getImagePath(), imageView);
        }
        // The review badge is shown while the picture is in review; setGone's true means gone.
        holder.setGone(R.id.item_minealbum_audit, !vo.getInReview());
    }
}
