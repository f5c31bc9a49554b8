/*
 * Lists clans with image, name and member count, plus a join button whose clicks are forwarded as
 * item child clicks only for clans the user has not joined.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.ClansVo;
import com.meldatra.tmyl.comm.ImageLoader;

public class ChatTribeActivityAdapter extends BaseQuickAdapter<ClansVo, BaseViewHolder> {
    public ChatTribeActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClansVo item) {
        bindTribe(helper, item);
    }

    protected void bindTribe(BaseViewHolder helper, ClansVo item){
        ImageLoader.loadImage(item.getClanImage(), helper.getView(R.id.chattribe_head));
        helper.setText(R.id.chattribe_niackname, item.getClanName());
        helper.setText(R.id.chattribe_msg, getContext().getResources().getString(R.string.x_people_in_here, item.getMemberNum()));
        if (item.getJoin()) {
            // The listener is cleared for joined clans because a recycled row may still hold the
            // join listener from a clan it showed earlier.
            helper.getView(R.id.addCleans).setOnClickListener(null);
            helper.setImageResource(R.id.addCleans, R.drawable.ic_ok_chattribe);
        } else {
            // The position is read when the click happens, and subtracting the header count turns
            // the layout position into an index into the data list.
            helper.getView(R.id.addCleans).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
            helper.setImageResource(R.id.addCleans, R.drawable.ic_add_chattribe);
        }
    }
}
