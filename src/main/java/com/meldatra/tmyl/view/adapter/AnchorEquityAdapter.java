/*
 * Shows each benefit entry as an icon and a title, loading the icon through the GIF loader of the
 * shared image helper. The list is handed over at construction, and the adapter adds no click
 * handling of its own.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.InterestsData;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

public class AnchorEquityAdapter extends BaseQuickAdapter<InterestsData, BaseViewHolder> {

    public AnchorEquityAdapter(int layoutResId, @Nullable List<InterestsData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestsData item) {
        bindEquity(helper, item);
    }

    protected void bindEquity(BaseViewHolder holder, InterestsData equity) {
        ImageLoader.loadGifImage(equity.getIcon(),
                (ImageView) holder.getView(R.id.item_anchorequity_icon));
        holder.setText(R.id.item_anchorequity_title, equity.getTitle());
    }

}
