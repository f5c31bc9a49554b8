/*
 * Binds the guard ranking list. Each row shows a user's nickname, a rank marker, a gender-and-age
 * badge, a coin total and a nested horizontal list of that user's gift entries. bindRankUser
 * chooses between a title style for top places and a plain numbered style. It then builds a fresh
 * layout manager and inner gift adapter for the row on every bind, and that inner adapter shows
 * each gift's icon and count.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.vo.GiftNumVO;
import com.meldatra.tmyl.bean.vo.GuardRankUserVO;
import com.meldatra.tmyl.comm.ImageLoader;

/**
 * 功能描述：守护排行榜与其礼物adapter
 */
public class GuardRankingAdapter extends BaseQuickAdapter<GuardRankUserVO, BaseViewHolder> {


    public GuardRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuardRankUserVO item) {
        bindRankUser(helper, item);
    }

    /**
     * 绑定排行与其对应的数据
     *
     * @param helper 前3名且金币达到999时使用title样式，其余使用item样式
     * @param vo     用户信息
     */
    protected void bindRankUser(BaseViewHolder helper, GuardRankUserVO vo) {
        helper.setText(R.id.item_guardranking_name, vo.getMtUser().getNickname());

        // The rank shown comes from the row position rather than any field of the item, so the
        // data order is the ranking order.
        int position = helper.getPosition();
        //前3名且金币达到999时使用标题title样式
        if ((position == 0 && vo.getCoins() >= 999) || (position == 1 && vo.getCoins() >= 999) || (position == 2 && vo.getCoins() >= 999)) {
            // In setGone here, true means gone and false means visible, so the title style shows
            // the medal image and the large avatar and hides the index.
            helper.setGone(R.id.item_guardranking_id, true);
            helper.setGone(R.id.item_guardranking_head2, false);
            helper.setGone(R.id.item_guardranking_head, false);
            helper.setGone(R.id.item_guardranking_head3, true);
            //赋值到控件里
            ImageView head = helper.getView(R.id.item_guardranking_head);
            // In title style the medal drawable goes into item_guardranking_head and the user's
            // avatar into item_guardranking_head2.
            ImageLoader.loadCircleImage(vo.getMtUser().getAvatar(), (ImageView) helper.getView(R.id.item_guardranking_head2));
            LinearLayout linearLayout = helper.getView(R.id.item_guardranking_head_linear);
            // Positions 0, 1 and 2 map to the first, second and third medal, and the condition
            // above guarantees one of them matches.
            if (position == 0) {
                head.setImageResource(R.drawable.rank_no1);
            } else if (position == 1) {
                head.setImageResource(R.drawable.rank_no2);
            } else if (position == 2) {
                head.setImageResource(R.drawable.rank_no3);
            }
        } else {
            //赋值到控件里
            helper.setGone(R.id.item_guardranking_head3, false);
            // The plain style is reached when the position is past the top three or the coins are
            // below 999; for example, position 1 with 500 coins lands here.
            ImageLoader.loadCircleImage(vo.getMtUser().getAvatar(), (ImageView) helper.getView(R.id.item_guardranking_head3));
            // The plain style shows a 1-based rank, so position 4 is displayed as "5". Both
            // branches set all four visibilities because rows are recycled.
            helper.setText(R.id.item_guardranking_id, position + 1 + "");

            helper.setGone(R.id.item_guardranking_id, false);
            helper.setGone(R.id.item_guardranking_head2, true);
            helper.setGone(R.id.item_guardranking_head, true);
        }

        //最后判断年龄和性别
        final TextView textView = helper.getView(R.id.item_guardranking_age_sex);
        // Any gender other than MALE, including none, gets the female badge background and icon.
        if (vo.getMtUser().getGender() == Gender.MALE) {
            textView.setBackgroundResource(R.drawable.bg_guardranking_male);
        } else {
            textView.setBackgroundResource(R.drawable.bg_guardranking_female);
        }

        Drawable drawable;
        if (vo.getMtUser().getGender() == Gender.MALE) {
            drawable = getContext().getResources().getDrawable(R.drawable.ic_sex_male_white);
        } else {
            drawable = getContext().getResources().getDrawable(R.drawable.ic_sex_female_white);
        }
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; otherwise the icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setText(vo.getMtUser().getAge() + "");
        helper.setText(R.id.item_guardranking_count, vo.getCoins() + "");

        //绑定礼物数据
        RecyclerView recyclerView = helper.getView(R.id.item_guardranking_recyclerview);
        // A new layout manager and adapter are created on every bind, and the override turns off
        // horizontal scrolling so the gift row stays fixed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // The inner list takes its data from the user's getGiftNumVOList and inflates the giftlist
        // item layout for each entry.
        recyclerView.setAdapter(new BaseQuickAdapter<GiftNumVO, BaseViewHolder>(R.layout.item_guardranking_giftlist, vo.getGiftNumVOList()) {
            @Override
            protected void convert(BaseViewHolder helper, GiftNumVO item) {
                bindGiftItem(helper, item);
            }

            /**
             * 绑定礼物图标与数量
             */
            protected void bindGiftItem(BaseViewHolder helper, GiftNumVO vo){
                ImageLoader.loadCircleImage(vo.getGiftVO().getIcon(), (ImageView) helper.getView(R.id.item_grgl_pic));
                helper.setText(R.id.item_grgl_count, vo.getNum() + "");
            }
        });
    }
}
