/*
 * Shows each privilege entry as its name plus a circle-cropped icon loaded from its icon URL. The
 * adapter starts empty, the caller fills it, and it adds no click handling.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PrivilegeVo;
import com.meldatra.tmyl.comm.ImageLoader;

public class AristocraticFragmentAdapter extends BaseQuickAdapter<PrivilegeVo, BaseViewHolder> {

    public AristocraticFragmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivilegeVo item) {
        bindPrivilege(helper, item);
    }

    protected void bindPrivilege(BaseViewHolder holder, PrivilegeVo privilegeVo){
        holder.setText(R.id.title,privilegeVo.getName());
        ImageLoader.loadCircleImage(privilegeVo.getIconUrl(),(ImageView) holder.getView(R.id.img));
    }

}
