/*
 * Binds one row of a room user ranking: rank number, nickname, avatar, and the ranking value shown
 * in the coin column.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.RankUserVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class RoomUserRankingAdapter extends BaseQuickAdapter<RankUserVO, BaseViewHolder> {
    public RoomUserRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankUserVO item) {
        bindRoomRankItem(helper, item);
    }

    /**
     * Unlike the total ranking adapters, there is no null check here: every item must carry a
     * non-null user. The rank value goes through %s, so a null value would show the text "null".
     */
    protected void bindRoomRankItem(BaseViewHolder helper, RankUserVO item) {
        helper.setText(R.id.tv_rank_num, item.getRankNo());
        helper.setText(R.id.tv_user_name, item.getUser().getNickname());
        ImageLoader.loadImage(item.getUser().getAvatar(), (ImageView) helper.getView(R.id.iv_user_head));
        helper.setText(R.id.tv_user_coin, String.format("%s", item.getRankValue()));
    }
}
