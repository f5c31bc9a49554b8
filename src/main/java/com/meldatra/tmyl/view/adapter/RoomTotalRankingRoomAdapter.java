/*
 * Binds one row of a room's total ranking list: rank number, nickname, coins sent, and for rows
 * with a user, an avatar, a gender/age badge and a level label. convert passes each item to
 * bindTotalRoomRankItem. The avatar is loaded only when a user is present and is cleared
 * otherwise. This keeps a recycled row from showing the previous user's picture.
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
public class RoomTotalRankingRoomAdapter extends BaseQuickAdapter<RankUserVO, BaseViewHolder> {
    public RoomTotalRankingRoomAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankUserVO item) {
        bindTotalRoomRankItem(helper, item);
    }

    /**
     * Writes every view in both branches, because the holder may still carry values from another
     * item.
     */
    protected void bindTotalRoomRankItem(BaseViewHolder helper, RankUserVO item) {
        helper.setText(R.id.tv_rank_num, item.getRankNo());
        helper.setText(R.id.tv_user_name, item.getUser() != null ? item.getUser().getNickname() : "");
        helper.setText(R.id.tv_user_coin, String.valueOf(item.getSendCoins()));
        TextView level = helper.getView(R.id.tv_user_level);
        TextView age = helper.getView(R.id.tv_user_sex);
        if (item.getUser() != null) {
            // The avatar is loaded only when a user exists, unlike the name, which falls back to
            // an empty string.
            ImageLoader.loadImage(item.getUser().getAvatar(), (ImageView) helper.getView(R.id.iv_user_head));
            age.setVisibility(View.VISIBLE);
            level.setVisibility(View.VISIBLE);
            // Any gender other than FEMALE, including null, gets the male resources.
            boolean isFemale = item.getUser().getGender() == Gender.FEMALE;
            age.setBackgroundResource(isFemale ? R.drawable.bg_room_rank_sex_female : R.drawable.bg_room_rank_sex_male);
            int res = isFemale ? R.drawable.ic_rank_sex_female : R.drawable.ic_rank_sex_male;
            Drawable drawable = getContext().getDrawable(res);
            age.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            age.setText(String.valueOf(item.getUser().getAge()));
            level.setText(String.format("LV.%s", item.getUser().getLevel()));
        } else {
            // The image is cleared explicitly because this row may be a recycled view that still
            // shows another user's avatar.
            helper.setImageDrawable(R.id.iv_user_head, null);
            age.setVisibility(View.GONE);
            level.setVisibility(View.GONE);
        }
    }
}
