/*
 * Lists room modes as text items. Each item shows its title and copies its isSelected flag onto
 * the TextView's selected state, so state-dependent drawables or colors can mark the chosen mode.
 * To change the selection, a caller updates the RoomModeVO objects and rebinds the affected rows.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.RoomModeVO;

public class OpenRoomTypeAdapter extends BaseQuickAdapter<RoomModeVO, BaseViewHolder> {

    public OpenRoomTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomModeVO item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, RoomModeVO item){
        TextView textView = helper.getView(R.id.openroom_roomtype_tv);
        textView.setText(item.getTitle());
        textView.setSelected(item.isSelected());
    }



}
