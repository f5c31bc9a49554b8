/*
 * Shows membership privileges, one row per VipPrivilege, each with an image, a title and a
 * description. The caller supplies the layout and the list, so that layout must contain the three
 * item_buy_svip_p view ids bound here. Binding goes from convert to bindPrivilege and keeps no
 * state.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.VipPrivilege;
import com.meldatra.tmyl.comm.ImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 购买会员 权限列表
 */
public class BuySVIPPrivilegeAdapter extends BaseQuickAdapter<VipPrivilege, BaseViewHolder> {

    public BuySVIPPrivilegeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, VipPrivilege item) {
      bindPrivilege(helper,item);
    }

    protected void bindPrivilege(BaseViewHolder helper, VipPrivilege item) {
        ImageLoader.loadImage(item.getImg(),helper.getView(R.id.item_buy_svip_p_img));
        helper.setText(R.id.item_buy_svip_p_title, item.getTitle());
        helper.setText(R.id.item_buy_svip_p_des, item.getDesc());
    }
}
