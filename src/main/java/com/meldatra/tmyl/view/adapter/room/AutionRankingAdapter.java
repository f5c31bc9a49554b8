/*
 * Shows one auction ranking row per AcUser. An occupied entry gets a bid-count badge coloured by
 * its row position, a noble avatar frame and the nickname. An empty entry hides the badge and
 * shows a placeholder seat image with fixed placeholder text.
 */
package com.meldatra.tmyl.view.adapter.room;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.AcUser;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;

import top.androidman.SuperButton;

public class AutionRankingAdapter extends BaseQuickAdapter<AcUser, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, AcUser item) {
        bindAuctionUser(helper, item);
    }

    public AutionRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindAuctionUser(BaseViewHolder holder, AcUser user) {
        SuperButton rankingNum = holder.getView(R.id.ranking_count);
        NobleImageView avatarView = holder.getView(R.id.noble_img);

        if (user.hasUser()) {
            rankingNum.setVisibility(View.VISIBLE);
            rankingNum.setText(user.getBidCount() + "");
            // The colour follows the row position, not the bid count, so the list order decides
            // which row gets which colour.
            String color = seatColor(holder.getLayoutPosition());
            rankingNum.setNormalColor(Color.parseColor(color));

            avatarView.setVisibility(View.VISIBLE);
            avatarView.showNoble(user.getTxkUrl(), user.getAvatar(), -1);

            holder.setText(R.id.ranking_name, user.getNickname() + "");

        } else {
            rankingNum.setVisibility(View.GONE);
            avatarView.showHeadResource(R.drawable.ic_auction_seat);

            holder.setText(R.id.ranking_name, "虚位以待");
        }
    }

    /**
     * Positions 0 and 1 get their own colours; position 2 and any later position share the third
     * colour, so position 5 looks like position 2.
     */
    private String seatColor(int position) {
        String color;
        switch (position) {
            case 0:
                color = "#FFC941";
                break;
            case 1:
                color = "#929D9F";
                break;
            case 2:
            default:
                color = "#D2AA86";
                break;
        }
        return color;
    }

}
