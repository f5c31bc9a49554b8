/*
 * Lists RangeType values as filter rows in item_room_rank_user_list_filter. Each row writes the
 * value's getCompliance text into item_tv and binds nothing else.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RangeType;

import java.util.ArrayList;

public class RoomRankUserListTypeAdapter extends BaseQuickAdapter<RangeType, BaseViewHolder> {

    public RoomRankUserListTypeAdapter() {
        super(R.layout.item_room_rank_user_list_filter, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RangeType item) {
        bindRangeType(helper, item);
    }

    protected void bindRangeType(BaseViewHolder helper, RangeType item) {
        helper.setText(R.id.item_tv, item.getCompliance());
    }
}
