/*
 * Fills rows of a host ranking list with rank number, avatar, nickname, income and coin gap, plus
 * a follow button whose text and colour show whether the viewer already follows the host. Coin
 * amounts pass through formatCoins, then number localisation, then into a string resource rendered
 * as HTML. Taps on the avatar and the follow button are forwarded as item child clicks, so the
 * listener carries out the actual follow or profile action.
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

public class AnchorRinkingSubAdapter extends BaseQuickAdapter<RankingUser, BaseViewHolder> {

    /**
     * Set once by the constructor; MONTH rows use the month-income string, all others the total.
     */
    private RankType rankType;

    public AnchorRinkingSubAdapter(RankType rankType) {
        super(R.layout.item_ranking_anchor);
        this.rankType = rankType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingUser item) {
        bindRanking(helper, item);
    }

    protected void bindRanking(BaseViewHolder holder, RankingUser user) {
        holder.setText(R.id.item_ranking_anchor_rankingnum, user.getIndex());
        CircleImageView civ = (CircleImageView) holder.getView(R.id.item_ranking_anchor_head);
        ImageLoader.loadImage(user.getUser().getAvatar(), civ);
        holder.setText(R.id.item_ranking_anchor_nickname, user.getUser().getNickname());
        // The string resource is parsed with Html.fromHtml so that markup inside it is applied to
        // the text.
        holder.setText(R.id.item_ranking_anchor_income, Html.
                fromHtml(getContext().
                        getString(rankType == RankType.MONTH ? R.string.rinking_monthincome : R.string.rinking_totalincome,
                                LanguageUtils.localizeNumber(formatCoins(user.getCoins())))));
        holder.setText(R.id.item_ranking_anchor_gap, Html.
                fromHtml(getContext().getString(R.string.rinking_anchor_gap, LanguageUtils.localizeNumber(formatCoins(user.getDifferCoins())))));
        // Both branches set text and background, since a recycled row may still carry the other
        // follow state.
        if (user.getFollow()) {
            holder.setText(R.id.item_ranking_anchor_follow, getContext().getString(R.string.attentioned));
            holder.setBackgroundResource(R.id.item_ranking_anchor_follow, R.drawable.bg_rect_gray_rad3);
        } else {
            holder.setText(R.id.item_ranking_anchor_follow, getContext().getString(R.string.follow_plus));
            holder.setBackgroundResource(R.id.item_ranking_anchor_follow, R.drawable.bg_rect_red_rad3);
        }
        holder.getView(R.id.item_ranking_anchor_head).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        holder.getView(R.id.item_ranking_anchor_follow).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
    }

    // Values of 10000 and above are shown in units of ten thousand ("W")
    private String formatCoins(long coins) {
        // Example: 9999 is returned as "9999", while 12345 becomes 1.2345 and is printed with one
        // decimal as "1.2W".
        if (coins < 10000) {
            return coins + "";
        } else {
            return String.format("%.1fW", coins / 10000f);
        }
    }

    /**
     * This constructor leaves rankType null, so rows built through it show the total-income
     * string.
     */
    protected AnchorRinkingSubAdapter() {
        super(0);
    }

}
