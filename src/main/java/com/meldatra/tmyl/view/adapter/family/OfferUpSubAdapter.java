/*
 * Fills each family member ranking row with rank, avatar, nickname and prestige; convert passes
 * every row straight to bindRank.
 */
package com.meldatra.tmyl.view.adapter.family;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FamilyMemberRank;
import com.meldatra.tmyl.comm.ImageLoader;

public class OfferUpSubAdapter extends BaseQuickAdapter<FamilyMemberRank, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, FamilyMemberRank item) {
        bindRank(holder, item);
    }

    public OfferUpSubAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Each getter result goes straight to setText, so its type decides which setText overload is
     * used.
     */
    protected void bindRank(BaseViewHolder holder, FamilyMemberRank rank) {
        holder.setText(R.id.item_offerupsub_position, rank.getRank());
        ImageLoader.loadAvatar(rank.getAvatar(), (ImageView) holder.getView(R.id.item_offerupsub_avatar));
        holder.setText(R.id.item_offerupsub_nickname, rank.getNickName());
        holder.setText(R.id.item_offerupsub_weiwang, rank.getPrestige());
    }
}
