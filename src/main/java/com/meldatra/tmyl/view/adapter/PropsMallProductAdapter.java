/*
 * Binds prop shop products into rows with an icon and a name. The preview button is visible only
 * for props whose type is PropType.MOUNT.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PropType;
import com.meldatra.tmyl.bean.response.PropVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.ArrayList;

public class PropsMallProductAdapter extends BaseQuickAdapter<PropVO, BaseViewHolder> {

    public PropsMallProductAdapter() {
        super(R.layout.item_props_mall_product, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, PropVO item) {
        bindPropItem(holder, item);
    }

    protected void bindPropItem(BaseViewHolder holder, PropVO item) {
        ImageView ivProp = holder.getView(R.id.prop_img);
        ImageLoader.loadPropImage(item.getIcon(), ivProp);
        holder.setText(R.id.tv_props_mall_product_name, item.getName());
        // setGone(id, true) hides the view, so every non-mount prop, including one with a null
        // type, has no preview button.
        holder.setGone(R.id.btn_preview_prop, item.getPropType() != PropType.MOUNT);
    }
}
