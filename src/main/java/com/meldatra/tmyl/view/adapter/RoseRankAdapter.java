/*
 * Binds CoinRankVO rows for a ranking list. Positions 0 to 2 show the avatar in head2 with a
 * first, second or third frame image in head and no number. Later positions show the avatar in
 * head3 and a one-based rank number. Each branch sets the visibility of all four swapped views so
 * recycled rows do not keep the other layout. Below that, every row gets a gender-coloured age
 * badge and a count.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.other.CoinRankVO;
import com.meldatra.tmyl.comm.ImageLoader;

public class RoseRankAdapter extends BaseQuickAdapter<CoinRankVO, BaseViewHolder> {

    public RoseRankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinRankVO item) {
        bindCoinRank(helper,item);
    }

    protected void bindCoinRank(BaseViewHolder helper,CoinRankVO item){
        helper.setText(R.id.item_guardranking_name, item.getUser().getNickname());
        // The position read here decides which of the two layouts the row uses.
        int position = helper.getPosition();
        if (position == 0 || position == 1 || position == 2) {
            helper.setGone(R.id.item_guardranking_id, true);
            helper.setGone(R.id.item_guardranking_head2, false);
            helper.setGone(R.id.item_guardranking_head, false);
            helper.setGone(R.id.item_guardranking_head3, true);
            //排行榜前三位
            ImageView img = helper.getView(R.id.item_guardranking_head);
            ImageLoader.loadCircleImage(item.getUser().getAvatar(), (ImageView) helper.getView(R.id.item_guardranking_head2));
            LinearLayout linearLayout = helper.getView(R.id.item_guardranking_head_linear);
            //此处是排行榜前三的外框金银铜
            if (position == 0) {
                // Only positions 0, 1 and 2 reach this chain, so one of its three frames is always
                // chosen.
                img.setImageResource(R.drawable.icon_contribution_rank_first_bound);
            } else if (position == 1) {
                img.setImageResource(R.drawable.icon_contribution_rank_second_bound);
            } else if (position == 2) {
                img.setImageResource(R.drawable.icon_contribution_rank_third_bound);
            }
        } else {
            helper.setGone(R.id.item_guardranking_head3, false);
            ImageLoader.loadCircleImage(item.getUser().getAvatar(), (ImageView) helper.getView(R.id.item_guardranking_head3));
            // The number shown is position plus one, e.g. position 4 shows "5".
            helper.setText(R.id.item_guardranking_id, String.valueOf(position + 1));
            helper.setGone(R.id.item_guardranking_id, false);
            helper.setGone(R.id.item_guardranking_head2, true);
            helper.setGone(R.id.item_guardranking_head, true);
        }

        TextView ageSex = helper.getView(R.id.item_guardranking_age_sex);

        // MALE gets the male badge background; any other gender gets the female one.
        if(item.getUser().getGender() == Gender.MALE){
            ageSex.setBackgroundResource(R.drawable.bg_guardranking_male);
        }else {
            ageSex.setBackgroundResource(R.drawable.bg_guardranking_female);
        }

        ageSex.setText(""+item.getUser().getAge());
        // The count is turned into a String so setText does not read it as a resource id.
        helper.setText(R.id.item_guardranking_count, ""+item.getNum());
    }
}
