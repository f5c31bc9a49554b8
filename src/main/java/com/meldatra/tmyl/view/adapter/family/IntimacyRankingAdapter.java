/*
 * Binds one pair row of an intimacy ranking: the rank, both avatars, both nicknames and the
 * intimacy score. convert forwards each item to bindIntimacyItem, and the adapter keeps no state.
 */
package com.meldatra.tmyl.view.adapter.family;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CloseFriendRank;
import com.meldatra.tmyl.comm.ImageLoader;

public class IntimacyRankingAdapter extends BaseQuickAdapter<CloseFriendRank,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, CloseFriendRank item) {
        bindIntimacyItem(helper,item);
    }

    public IntimacyRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindIntimacyItem(BaseViewHolder holder, CloseFriendRank item){
        // The rank text comes from the item rather than the row position, and this adapter applies
        // no per-position styling.
        holder.setText(R.id.item_imr_ranking,item.getRank());
        ImageView avatar1 = (ImageView) holder.getView(R.id.item_imr_avatar1);
        ImageView avatar2 = (ImageView) holder.getView(R.id.item_imr_avatar2);
        ImageLoader.loadAvatar(item.getMaleAvatar(),avatar1);
        ImageLoader.loadAvatar(item.getFemaleAvatar(),avatar2);

        holder.setText(R.id.item_imr_nickname1,item.getMaleNickName());
        holder.setText(R.id.item_imr_nickname2,item.getFemaleNickName());
        // The score is appended to a fixed label, so a score of 520 shows as that label followed
        // directly by 520.
        holder.setText(R.id.item_imr_intimacy,"密友值:"+item.getIntimacy());



    }
}
