/*
 * Binds each mic entry to a P9AudioLayout cell by first giving the cell the entry's seat index and
 * then handing it the whole entry to render.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.view.widget.dating.P9AudioLayout;

import java.util.List;

public class MicSeatListAdapter extends BaseQuickAdapter<MicVO, BaseViewHolder> {

    public MicSeatListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MicSeatListAdapter(int layoutResId, List<MicVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicVO item) {
        bindMicSeat(helper, item);
    }

    protected void bindMicSeat(BaseViewHolder holder, MicVO vo) {
        P9AudioLayout audioLayout = holder.getView(R.id.item_micseat_layout);
        // Only the row at layout position 0 gets an explicit seat size here, 70dp converted to
        // pixels for the current screen. Rows at other positions get no size call, so their size
        // comes from elsewhere.
        if (holder.getLayoutPosition() == 0) {
            audioLayout.setMicSeatSize(DensityUtil.dp2px(getContext(), 70f));
        }
        audioLayout.setMicIndex(vo.getMicPos());
        audioLayout.bindMic(vo);
    }
}
