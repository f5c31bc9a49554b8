/*
 * Binds each received gift to a tile showing its icon and a label built from its title and count.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GiftRecvEntity;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

public class MyKnapsackAdapter extends BaseQuickAdapter<GiftRecvEntity, BaseViewHolder> {

    public MyKnapsackAdapter(int layoutResId, List<GiftRecvEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftRecvEntity item) {
        bindKnapsackItem(helper, item);
    }

    protected void bindKnapsackItem(BaseViewHolder holder, GiftRecvEntity vo) {
        ImageView img = holder.getView(R.id.item_myknapsack_img);
        ImageLoader.loadImage(vo.getIcon(), img);
        // The label joins the title, a multiplication sign and the count, so a gift titled Rose
        // with a count of 5 reads "Rose×5".
        holder.setText(R.id.item_myknapsack_name, vo.getTitle() + "×" + vo.getCnt());
    }
}
