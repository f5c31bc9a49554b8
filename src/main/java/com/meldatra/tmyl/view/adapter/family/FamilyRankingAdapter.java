/*
 * Binds one family row of a ranking list, copying the rank, cover, name and prestige straight from
 * the item.
 */
package com.meldatra.tmyl.view.adapter.family;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FamilyRank;
import com.meldatra.tmyl.comm.ImageLoader;

public class FamilyRankingAdapter extends BaseQuickAdapter<FamilyRank,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FamilyRank item) {
        bindRankingItem(helper,item);
    }

    public FamilyRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindRankingItem(BaseViewHolder holder,FamilyRank rank){
        // Unlike the medal-styled adapters, this takes the rank text from the item instead of the
        // row position. The number stays correct even when the list does not start at the top of
        // the ranking.
        holder.setText(R.id.item_familyranking_position,rank.getRank());
        ImageView avatar = (ImageView) holder.getView(R.id.item_familyranking_avatar);

        ImageLoader.loadAvatar(rank.getCover(),avatar);
        holder.setText(R.id.item_familyranking_nickname,rank.getName());
        holder.setText(R.id.item_familyranking_weiwang,rank.getPrestige());

    }
}
