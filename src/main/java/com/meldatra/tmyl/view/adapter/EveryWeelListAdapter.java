/*
 * Renders a weekly anchor ranking. The first three positions get medal artwork, a framed avatar
 * and a rank badge, while later positions show a plain numeric rank with a separate avatar view.
 * Rank comes from the row's position in the adapter, not from the item. Each branch sets every
 * view it touches to visible or gone, because recycled rows may come from the other branch.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.AnchorRankVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class EveryWeelListAdapter extends BaseQuickAdapter<AnchorRankVO, BaseViewHolder> {

    public EveryWeelListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRankVO item) {
        bindItem(helper, item);


    }

    protected void bindItem(BaseViewHolder helper, AnchorRankVO item) {
        helper.setText(R.id.item_guardranking_name, item.getNickname());
        // Adapter position at bind time; 0, 1 and 2 are the top three.
        int postSion = helper.getPosition();
        TextView reward = helper.getView(R.id.reward);
        RelativeLayout rewardAmount = helper.getView(R.id.rewardAmount);
        // A zero reward amount hides both the reward text and its container; any other amount
        // shows them.
        if (item.getAmount() == 0){
            rewardAmount.setVisibility(View.GONE);
            reward.setVisibility(View.GONE);
        }else {
            reward.setVisibility(View.VISIBLE);
            rewardAmount.setVisibility(View.VISIBLE);
        }
        TextView textView = helper.getView(R.id.item_guardranking_id);
        //前三名
        if (postSion == 0 || postSion == 1 || postSion == 2) {
            // For the top three, the numeric rank and the plain avatar head3 are hidden, while the
            // medal image, the framed avatar head2 and the rank badge are shown.
            textView.setVisibility(View.GONE);
            helper.setGone(R.id.item_guardranking_head2, false);
            helper.setGone(R.id.item_guardranking_head, false);
            helper.setGone(R.id.item_guardranking_head3, true);
            helper.setGone(R.id.rewardno, false);
            ImageView imageView1 = helper.getView(R.id.item_guardranking_head);
            ImageView iamegeView2 = helper.getView(R.id.rewardno);
            helper.setText(R.id.item_guardranking_count, "" + item.getCoins());
            ImageLoader.loadCircleImage(item.getAvatar(), (ImageView) helper.getView(R.id.item_guardranking_head2));
            // The reward is the amount divided by 100, put into the reward_yuan string with four
            // leading spaces that the later-rank branch does not add.
            reward.setText("    " + getContext().getResources().getString(R.string.reward_yuan,item.getAmount()/100));
            // Each of the three positions picks its own medal, badge and reward background.
            if (postSion == 0) {
                imageView1.setImageResource(R.drawable.ic_every_week1);
                iamegeView2.setImageResource(R.drawable.ic_item_every_week_list_no1);
                reward.setBackgroundResource(R.drawable.bg_item_every_week_list_no1);
            } else if (postSion == 1) {
                imageView1.setImageResource(R.drawable.ic_every_week2);
                iamegeView2.setImageResource(R.drawable.ic_item_every_week_list_no2);
                reward.setBackgroundResource(R.drawable.bg_item_every_week_list_no2);

            } else if (postSion == 2) {
                imageView1.setImageResource(R.drawable.ic_every_week3);
                iamegeView2.setImageResource(R.drawable.ic_item_every_week_list_no3);
                reward.setBackgroundResource(R.drawable.bg_item_every_week_list_no3);
            }
        } else {
                // Later ranks show a 1-based number, e.g. position 5 displays "6", with the avatar
                // in head3 and the fourth-style reward background.
                textView.setVisibility(View.VISIBLE);
                helper.setText(R.id.item_guardranking_count, "" + item.getCoins());
                helper.setGone(R.id.item_guardranking_head3, false);
                ImageLoader.loadCircleImage(item.getAvatar(), (ImageView) helper.getView(R.id.item_guardranking_head3));
                reward.setText("" + getContext().getResources().getString(R.string.reward_yuan,item.getAmount()/100));
                textView.setText(String.valueOf(postSion+1));
                helper.setGone(R.id.item_guardranking_head2,true);
                helper.setGone(R.id.item_guardranking_head,true);
                // The rank icon is hidden here; the top-three branch shows it again.
                helper.setGone(R.id.rewardno,true);
                reward.setBackgroundResource(R.drawable.bg_item_every_week_list_no4);
        }

    }

}
