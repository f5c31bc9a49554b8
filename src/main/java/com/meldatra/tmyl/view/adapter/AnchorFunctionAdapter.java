/*
 * Shows each function entry as a circle-cropped icon with its title, using the same data type as
 * the benefit list but a circle crop instead of the GIF loader. The list is passed at
 * construction, and rows get no click handling here.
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

public class AnchorFunctionAdapter extends BaseQuickAdapter<InterestsData, BaseViewHolder> {

    public AnchorFunctionAdapter(int layoutResId, @Nullable List<InterestsData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestsData item) {
        bindFunction(helper, item);
    }

    protected void bindFunction(BaseViewHolder holder, InterestsData function) {
        ImageLoader.loadCircleImage(function.getIcon(), (ImageView) holder.getView(R.id.item_anchorfunction_icon));
        holder.setText(R.id.item_anchorfunction_title, function.getTitle());
    }

}
