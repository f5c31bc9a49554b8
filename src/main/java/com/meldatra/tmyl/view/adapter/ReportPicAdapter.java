/*
 * Shows the picture cells of a report form. Entries flagged as the add tag show the add tile. All
 * other entries show their picture, loaded as a circle without animation. Once the list reaches
 * seven entries, the add tile is hidden as well.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

public class ReportPicAdapter extends BaseQuickAdapter {

    public ReportPicAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindPic(baseViewHolder, (MediaChoseBean) o);
    }

    protected void bindPic(BaseViewHolder baseViewHolder, MediaChoseBean data) {
        ImageView imageView = baseViewHolder.getView(R.id.item_reportpic_img);
        // Every branch sets the visibility of both the add tile and the image, so a recycled cell
        // never shows both.
        if (data.isAddTag()) {
            baseViewHolder.setGone(R.id.item_reportpic_add, false);
            // This counts the whole list, including the add entry. For example, six pictures plus
            // the add entry make 7, so the add tile is hidden and that cell shows nothing; five
            // pictures plus the add entry make 6 and keep it visible.
            if (getData().size() == 7) {
                baseViewHolder.setGone(R.id.item_reportpic_add, true);
            }
            baseViewHolder.setGone(R.id.item_reportpic_img, true);
        } else {
            baseViewHolder.setGone(R.id.item_reportpic_add, true);
            baseViewHolder.setGone(R.id.item_reportpic_img, false);
            // Only non-add entries reach this call, so an image path is expected here.
            ImageLoader.loadCircleImageNoAnimate(data.getImagePath(), imageView);
        }
    }

}
