/*
 * Binds each visitor to a row with a circular avatar, a nickname and an online-status label.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.VisitUserVO;
import com.meldatra.tmyl.comm.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyVisitorsAdapter extends BaseQuickAdapter<VisitUserVO, BaseViewHolder> {
    public MyVisitorsAdapter(int layoutResId, List<VisitUserVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitUserVO item) {
        bindVisitor(helper, item);
    }

    protected void bindVisitor(BaseViewHolder holder, VisitUserVO vo) {
        CircleImageView head = holder.getView(R.id.item_myvisitor_head);
        ImageLoader.loadImage(vo.getAvatar(), head);
        holder.setText(R.id.item_myvisitors_nickname, vo.getNickname());
        // The visitor's online state supplies both the status text and the background drawable of
        // the same view. This keeps the label's wording and its look matched for every state.
        holder.setText(R.id.item_myvisitors_status, vo.getOnlineState().getDesc());
        holder.setBackgroundResource(R.id.item_myvisitors_status, vo.getOnlineState().getResId2());
    }
}
