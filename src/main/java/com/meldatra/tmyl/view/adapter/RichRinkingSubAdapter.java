/*
 * Binds one RankingUser per row into the item_ranking_anchor layout, showing rank index, avatar,
 * nickname, a consumption line and a gap line. Both coin amounts pass through formatCoins, then
 * LanguageUtils.formatNumber, and are placed into a string resource that is rendered with
 * Html.fromHtml. The rankType given at construction decides which consumption string is used. The
 * follow view is hidden on every row.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.LanguageUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.response.RankingUser;
import com.meldatra.tmyl.comm.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class RichRinkingSubAdapter extends BaseQuickAdapter<RankingUser, BaseViewHolder>{

    private RankType rankType;

    public RichRinkingSubAdapter(RankType rankType) {
        super(R.layout.item_ranking_anchor);
        this.rankType = rankType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingUser item) {
        bindRankingItem(helper,item);
    }

    /**
     * Uses layout id 0 and leaves rankType null; null is never equal to RankType.MONTH, so rows
     * bound through this path use the total-consumption string.
     */
    protected RichRinkingSubAdapter() {
        super(0);
    }

    protected void bindRankingItem(BaseViewHolder help, RankingUser rankingUser){
        help.setText(R.id.item_ranking_anchor_rankingnum,rankingUser.getIndex());
        CircleImageView head = help.getView(R.id.item_ranking_anchor_head);
        ImageLoader.loadImage(rankingUser.getUser().getAvatar(),head);
        help.setText(R.id.item_ranking_anchor_nickname,rankingUser.getUser().getNickname());

        // MONTH rows use the month string, all other rank types the total string.
        String monthconsume = getContext().getString(rankType == RankType.MONTH?
                R.string.rinking_monthconsume:
                R.string.rinking_totalconsume, LanguageUtils.formatNumber(formatCoins(rankingUser.getCoins())));
        // Html.fromHtml renders any markup in the string resource instead of showing it as literal
        // text.
        help.setText(R.id.item_ranking_anchor_income, Html.fromHtml(monthconsume));

        String gap = getContext().getString(R.string.rinking_gap, LanguageUtils.formatNumber(formatCoins(rankingUser.getDifferCoins())));
        // The gap line uses the same formatting chain as the consumption line, applied to
        // getDifferCoins.
        help.setText(R.id.item_ranking_anchor_gap, Html.fromHtml(gap));
        help.setGone(R.id.item_ranking_anchor_follow,true);
    }

    /**
     * Amounts below 10000 are returned as plain digits; larger ones are divided by 10000 and kept
     * to one decimal with a W suffix, e.g. 9999 gives "9999" and 12345 gives 1.2345, shown as
     * "1.2W". String.format uses the default locale, so the decimal separator follows the device.
     */
    private String formatCoins(long coins) {
        if(coins < 10000) {
            return coins + "";
        } else {
            return String.format("%.1fW", coins * 1f / 10000f);
        }
    }

}
