/*
 * Shows the top ranking rows, each with an avatar and a sent-coin count over a background chosen
 * by row position; a row without a user shows a placeholder image and a count of "0".
 */
package com.meldatra.tmyl.view.adapter.room;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.NumberUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.RankUserVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class CommTopRankingAdapter extends BaseQuickAdapter<RankUserVO, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, RankUserVO item) {
        bindRankUser(helper, item);
    }

    public CommTopRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindRankUser(BaseViewHolder holder, RankUserVO vo) {
        if (vo.getUser() != null) {
            ImageLoader.loadAvatar(vo.getUser().getAvatar(), (ImageView) holder.getView(R.id.item_atr_avatar));
            holder.setText(R.id.item_atr_count, formatCoins(vo.getSendCoins()));
        } else {
            holder.setImageResource(R.id.item_atr_avatar, R.drawable.ic_seat_rank_small);
            holder.setText(R.id.item_atr_count, "0");
        }
        int bgRes;
        // Rows 0 and 1 get their own backgrounds; row 2 and every later row share the third.
        switch (holder.getLayoutPosition()) {
            case 0:
                bgRes = R.drawable.bg_aution_top_rank1;
                break;
            case 1:
                bgRes = R.drawable.bg_aution_top_rank2;
                break;
            case 2:
            default:
                bgRes = R.drawable.bg_aution_top_rank3;
                break;
        }
        holder.setBackgroundResource(R.id.item_atr_count, bgRes);
    }

    /**
     * Below 1000 the count is printed as is; from 1000 to 9999 it is divided by 1000 and given
     * "k"; from 10000 up it is divided by 10000 and given "w". For example, 2500 gives
     * formatNumber(2.5) plus "k", and 35000 gives formatNumber(3.5) plus "w". Negative values take
     * the first branch.
     */
    private String formatCoins(int coins) {
        if (coins < 1000) {
            return coins + "";
        } else if (coins >= 1000 && coins < 10000) {
            return NumberUtils.formatNumber((float) coins / 1000f) + "k";
        } else {
            return NumberUtils.formatNumber((float) coins / 10000f) + "w";
        }
    }

}
