/*
 * Binds one row of a total ranking list: rank number, nickname, avatar, sent coins, and a
 * gender/age badge plus a level label taken from the row's user. The adapter's convert hook hands
 * each item to bindTotalRankItem, which writes every view of the recycled row so no value carries
 * over from an earlier binding. A row with no user still shows its rank and coins but hides the
 * badge and level.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.other.RankUserVO;
import com.meldatra.tmyl.comm.ImageLoader;

/**
 * 总和排行榜
 */
public class RoomTotalRankingAdapter extends BaseQuickAdapter<RankUserVO, BaseViewHolder> {
    public RoomTotalRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankUserVO item) {
        bindTotalRankItem(helper, item);
    }

    /**
     * A null user gives an empty name and a null avatar URL, so the rank and coin columns still
     * render for that row.
     */
    protected void bindTotalRankItem(BaseViewHolder helper, RankUserVO item) {
        helper.setText(R.id.tv_rank_num, item.getRankNo());
        helper.setText(R.id.tv_user_name, item.getUser() != null ? item.getUser().getNickname() : "");
        ImageLoader.loadImage(item.getUser() != null ? item.getUser().getAvatar() : null, (ImageView) helper.getView(R.id.iv_user_head));
        helper.setText(R.id.tv_user_coin, String.valueOf(item.getSendCoins()));
        TextView level = helper.getView(R.id.tv_user_level);
        TextView age = helper.getView(R.id.tv_user_sex);
        // Both views are set back to VISIBLE here because a recycled row may have been bound to a
        // user-less item and left GONE.
        if (item.getUser() != null) {
            age.setVisibility(View.VISIBLE);
            level.setVisibility(View.VISIBLE);
            // Any gender other than FEMALE, including null, falls through to the male background
            // and icon.
            boolean isFemale = item.getUser().getGender() == Gender.FEMALE;
            age.setBackgroundResource(isFemale ? R.drawable.bg_room_rank_sex_female : R.drawable.bg_room_rank_sex_male);
            int res = isFemale ? R.drawable.ic_rank_sex_female : R.drawable.ic_rank_sex_male;

            Drawable drawable = getContext().getDrawable(res);

            age.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            age.setText(String.valueOf(item.getUser().getAge()));
            // The level is inserted with %s, so a level of 12 reads "LV.12".
            level.setText(String.format("LV.%s", item.getUser().getLevel()));
        } else {
            age.setVisibility(View.GONE);
            level.setVisibility(View.GONE);
        }
    }
}
