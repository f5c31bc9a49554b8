/*
 * Shows point records, one per row, with the description, creation time and a signed point count.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ConsumeType;
import com.meldatra.tmyl.bean.vo.PointRecordVO;

/**
 * 功能描述：积分详情列表item
 */
public class IntegralDetailAdapter extends BaseQuickAdapter<PointRecordVO,BaseViewHolder> {

    public IntegralDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointRecordVO item) {
        bindPointRecord(helper,item);
    }

    /**
     * 绑定积分详情：描述、创建时间、带正负号的积分数量
     */
    protected void bindPointRecord(BaseViewHolder helper,PointRecordVO vo){
        helper.setText(R.id.item_integraldetail_title,vo.getDesc());
        // After the time, the count gets a minus sign only for EXPEND records and a plus for every
        // other consume type, so an expense of 20 shows "-20" and any other record of 20 shows
        // "+20".
        helper.setText(R.id.item_integraldetail_time,vo.getCreateTime());

        //设置积分情况，+或-
        helper.setText(R.id.item_integraldetail_count,(vo.getType() == ConsumeType.EXPEND? "-":"+") + vo.getCount());
    }
}
