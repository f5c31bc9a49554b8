/*
 * Binds each ProductVO to a row with two lines. The first joins price and name with a slash, so
 * price 6 and name "Pack" give "6/Pack". The second is the extra coin count followed by 钻.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.ProductVO;

public class ProductRecyclerAdapter extends BaseQuickAdapter<ProductVO, BaseViewHolder> {

    public ProductRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductVO item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ProductVO item){

        helper.setText(R.id.title, item.getPrice() + "/" + item.getName());
        helper.setText(R.id.desc, item.getExtraCoins() + "钻");
    }



}
