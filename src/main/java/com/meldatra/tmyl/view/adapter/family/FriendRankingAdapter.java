/*
 * Binds one row of a pair ranking: two avatars and two nicknames, male on the left and female on
 * the right, plus the pair's intimacy value. The row is then styled by its position. convert
 * forwards each item to bindFriendRankingItem. The rank number and the medal styling depend only
 * on the layout position, so the list must already be in ranking order.
 */
package com.meldatra.tmyl.view.adapter.family;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FamilyDetailClose;
import com.meldatra.tmyl.comm.ImageLoader;

public class FriendRankingAdapter extends BaseQuickAdapter<FamilyDetailClose,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, FamilyDetailClose item) {
        bindFriendRankingItem(helper,item);
    }

    public FriendRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindFriendRankingItem(BaseViewHolder holder,FamilyDetailClose rank){
        TextView top = holder.getView(R.id.item_frendranking_position);
        ImageView topFrame = holder.getView(R.id.item_frendranking_frame1);
        ImageView leftAvatar = holder.getView(R.id.item_frendranking_avatar1);
        ImageView rightAvatar = holder.getView(R.id.item_frendranking_avatar2);

        ImageLoader.loadAvatar(rank.getMaleAvatar(),leftAvatar);
        ImageLoader.loadAvatar(rank.getFemaleAvatar(),rightAvatar);
        holder.setText(R.id.item_frendranking_name1,rank.getMaleNickName());
        holder.setText(R.id.item_frendranking_name2,rank.getFemaleNickName());
        // The intimacy value goes to setText as supplied, with no formatting.
        holder.setText(R.id.item_frendranking_love,rank.getIntimacy());


        top.setText("");
        // Positions 0, 1 and 2 get a medal badge, the avatar frame, a per-rank circle behind the
        // right avatar and a tinted row, and the left avatar's background is cleared.
        switch (holder.getLayoutPosition()){
            case 0:
                top.setBackgroundResource(R.drawable.ic_family_ranking_1);
                topFrame.setVisibility(View.VISIBLE);
                topFrame.setImageResource(R.drawable.ic_family_frame_ranking1);
                rightAvatar.setBackgroundResource(R.drawable.circle_familyranking_1);
                leftAvatar.setBackgroundColor(Color.TRANSPARENT);
                holder.setBackgroundColor(R.id.item_friendranking_content, Color.parseColor("#FEFAE7"));

                break;
            case 1:
                top.setBackgroundResource(R.drawable.ic_family_ranking_2);
                topFrame.setVisibility(View.VISIBLE);
                topFrame.setImageResource(R.drawable.ic_family_frame_ranking2);
                rightAvatar.setBackgroundResource(R.drawable.circle_familyranking_2);
                leftAvatar.setBackgroundColor(Color.TRANSPARENT);
                holder.setBackgroundColor(R.id.item_friendranking_content,Color.parseColor("#E7F8FE"));

                break;
            case 2:
                top.setBackgroundResource(R.drawable.ic_family_ranking_3);
                topFrame.setVisibility(View.VISIBLE);
                topFrame.setImageResource(R.drawable.ic_family_frame_ranking3);
                rightAvatar.setBackgroundResource(R.drawable.circle_familyranking_3);
                leftAvatar.setBackgroundColor(Color.TRANSPARENT);
                holder.setBackgroundColor(R.id.item_friendranking_content,Color.parseColor("#FEF2E7"));

                break;
            default:
                // A transparent color replaces any medal drawable that a recycled row may still
                // hold.
                top.setBackgroundColor(Color.TRANSPARENT);
                // Text is set only for ordinary rows; medal rows rely on their background image
                // and have their text cleared before the switch.
                top.setText(String.valueOf(holder.getLayoutPosition()+1));
                // Hiding the frame is needed because a recycled medal row left it visible.
                topFrame.setVisibility(View.GONE);
                // Ordinary rows give both avatars the same circle background. From position 3 on,
                // the number shown is position plus one, so position 3 reads 4.
                rightAvatar.setBackgroundResource(R.drawable.circle_familyranking_4);
                leftAvatar.setBackgroundResource(R.drawable.circle_familyranking_4);
                holder.setBackgroundColor(R.id.item_friendranking_content,Color.parseColor("#FFFFFF"));

                break;
        }

    }
}
