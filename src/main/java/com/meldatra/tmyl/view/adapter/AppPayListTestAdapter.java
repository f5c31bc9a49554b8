/*
 * Lists payment configurations, showing each one's status, remark and id, with the status text
 * reading enabled or disabled in Chinese. All three fields are coloured green when the
 * configuration is enabled and red otherwise.
 */
package com.meldatra.tmyl.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.WXPayConfigVO;

import java.util.List;

public class AppPayListTestAdapter extends BaseQuickAdapter<WXPayConfigVO, BaseViewHolder> {
    public AppPayListTestAdapter(int layoutResId, @Nullable List<WXPayConfigVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WXPayConfigVO item) {
        bindPayConfig(helper, item);
    }

    protected void bindPayConfig(BaseViewHolder holder, WXPayConfigVO payConfigVO) {
        // The same getEnable value drives both this label and the colours set below.
        holder.setText(R.id.item_aplt_status, payConfigVO.getEnable() ? "已启用" : "已关闭");
        holder.setText(R.id.item_aplt_remark, payConfigVO.getRemark());
        holder.setText(R.id.item_aplt_id, payConfigVO.getId());
        // Each branch sets all three colours, so a recycled row never keeps the colour of the
        // configuration bound to it before.
        if (payConfigVO.getEnable()) {
            holder.setTextColor(R.id.item_aplt_status, getContext().getResources().getColor(R.color.comm_green));
            holder.setTextColor(R.id.item_aplt_remark, getContext().getResources().getColor(R.color.comm_green));
            holder.setTextColor(R.id.item_aplt_id, getContext().getResources().getColor(R.color.comm_green));
        } else {
            holder.setTextColor(R.id.item_aplt_status, getContext().getResources().getColor(R.color.comm_red));
            holder.setTextColor(R.id.item_aplt_remark, getContext().getResources().getColor(R.color.comm_red));
            holder.setTextColor(R.id.item_aplt_id, getContext().getResources().getColor(R.color.comm_red));
        }
    }


}
