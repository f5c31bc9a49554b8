/*
 * Binds RoomToolkBean entries, passed in with the layout when the adapter is built, into an
 * icon-and-title item for a room toolbar list.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RoomToolkBean;

import java.util.List;

/**
 * 房间工具栏列表适配器
 */
public class RoomToolkListAdapter extends BaseQuickAdapter<RoomToolkBean, BaseViewHolder>{

    public RoomToolkListAdapter(int layoutResId, List<RoomToolkBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomToolkBean item) {
        bindToolk(helper,item);
    }

    protected void bindToolk(BaseViewHolder helper, RoomToolkBean roomToolkBean){
        // getRes is used as a drawable resource id for the icon.
        helper.setImageResource(R.id.img,roomToolkBean.getRes());
        helper.setText(R.id.title,roomToolkBean.getTitle());
    }
}
