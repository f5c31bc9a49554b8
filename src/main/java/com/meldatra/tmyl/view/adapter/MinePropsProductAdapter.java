/*
 * Binds the user's owned props into rows showing an icon, a name and an expiry line. Two markers
 * depend on the item: a used badge and a preview button that exists only for mounts.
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

public class MinePropsProductAdapter extends BaseQuickAdapter<PropVO, BaseViewHolder> {

    public MinePropsProductAdapter() {
        super(R.layout.item_mine_props_product, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, PropVO item) {
        bindPropItem(holder, item);
    }

    protected void bindPropItem(BaseViewHolder holder, PropVO item) {
        ImageView ivProp = holder.getView(R.id.prop_img);
        ImageLoader.loadPropImage(item.getIcon(), ivProp);
        holder.setText(R.id.tv_props_mall_product_name, item.getName());
        // Appends "到期" to the validity text as given. Example: a validity value "X" displays as
        // "X到期".
        holder.setText(R.id.tv_props_expire_date, String.format("%s到期", item.getValidityDate()));

        // setGone(id, true) hides the view. The used badge therefore shows only when isUse() is
        // true, and preview shows only for PropType.MOUNT.
        holder.setGone(R.id.tv_already_used, !item.isUse());
        holder.setGone(R.id.btn_preview_prop, item.getPropType() != PropType.MOUNT);
    }
}
