/*
 * Lists the PermissionEnum entries given at construction. Each row shows the enum's image, title
 * and description. No click handling is added here.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PermissionEnum;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<PermissionEnum, BaseViewHolder> {

    public PermissionAdapter(int layoutResId, List<PermissionEnum> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionEnum item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, PermissionEnum item){
        // getImg is used as a drawable resource id, so each constant must carry a valid one.
        helper.setImageResource(R.id.item_permission_img, item.getImg());
        helper.setText(R.id.item_permission_title, item.getTitle());
        helper.setText(R.id.item_permission_des, item.getDes());
    }

}
