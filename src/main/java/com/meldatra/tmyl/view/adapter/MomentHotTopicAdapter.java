/*
 * Binds hot moment topics into rows with a rounded cover image, a title and a player count. The
 * caller supplies the row layout, which must contain the item_mht_pic, item_mht_title and
 * item_mht_count views.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.TopicVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class MomentHotTopicAdapter extends BaseQuickAdapter<TopicVO, BaseViewHolder> {

    /**
     * Passes no data list, so items must be supplied later through the base adapter's data-setting
     * methods.
     */
    public MomentHotTopicAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder holder, TopicVO item) {
        bindTopicItem(holder, item);
    }

    protected void bindTopicItem(BaseViewHolder holder, TopicVO item) {
        ImageView itemPic = holder.getView(R.id.item_mht_pic);
        // The 5 dp corner radius is converted to pixels for the current screen density before it
        // is passed to the loader.
        ImageLoader.loadRoundedImage(item.getTipUrl(), DensityUtil.dp2px(getContext(),5),itemPic);

        TextView tvTitle = holder.getView(R.id.item_mht_title);
        // Concatenating with "" turns any value type into its string form. Example: a player count
        // of 12 becomes "12".
        tvTitle.setText(""+item.getTipName());
        TextView tvPlayer = holder.getView(R.id.item_mht_count);
        tvPlayer.setText(""+item.getPlayer());

    }
}
