/*
 * Shows large expression images, one item_big_expression cell per ExpressionMsg. The list starts
 * empty, and binding does nothing but hand the item's getExpressPng() value to ImageLoader for the
 * cell's image view. No text is set, so the cell shows only the image.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ExpressionMsg;
import com.meldatra.tmyl.comm.ImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class BigExpressionAdapter extends BaseQuickAdapter<ExpressionMsg, BaseViewHolder> {
    public BigExpressionAdapter() {
        super(R.layout.item_big_expression, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ExpressionMsg item) {
        bindExpression(helper,item);
    }

    protected void bindExpression(BaseViewHolder helper, ExpressionMsg item) {
        ImageView expression = helper.getView(R.id.iv_expression);
        ImageLoader.loadImage(item.getExpressPng(),expression);
    }
}
