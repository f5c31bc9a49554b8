/*
 * Fills each item_auction_results row from one AuctionRecordVO: the relation icon and text, the
 * gift with its deal count and time, and the guest's avatar, name, age, gender badge and area.
 * Rows start empty, and convert passes each bound item to bindAuctionRecord. That method reads the
 * guest through getGuest(), so the guest must be non-null.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.other.RmUser;
import com.meldatra.tmyl.bean.vo.AuctionRecordVO;
import com.meldatra.tmyl.comm.ImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import top.androidman.SuperButton;

/**
 * @Desc 拍卖结果页
 */
public class AuctionResultsAdapter extends BaseQuickAdapter<AuctionRecordVO, BaseViewHolder> {
    public AuctionResultsAdapter() {
        super(R.layout.item_auction_results, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AuctionRecordVO item) {
        bindAuctionRecord(helper,item);
    }

    protected void bindAuctionRecord(BaseViewHolder helper, AuctionRecordVO item) {
        ImageView relationTip = helper.getView(R.id.iv_relation_tip);
        ImageLoader.loadImage(item.getContentIcon(),relationTip);

        TextView relation = helper.getView(R.id.tv_relation);
        // The relation text color is fixed and does not depend on the record.
        relation.setTextColor(Color.parseColor("#FC5684"));
        relation.setText(item.getContent());


        ImageView giftImg = helper.getView(R.id.iv_gift_img);
        ImageLoader.loadImage(item.getGiftIcon(),giftImg);
        // The count gets an X prefix, so a deal count of 3 shows as X3.
        helper.setText(R.id.tv_gift_num,String.format("X%s",item.getDealCount()));
        helper.setText(R.id.tv_time_left,item.getTime());

        RmUser user = item.getGuest();
        ImageView userHead = helper.getView(R.id.iv_user_head);
        ImageLoader.loadImage(user.getAvatar(),userHead);
        helper.setText(R.id.tv_user_name,user.getNickname());

        TextView textView = helper.getView(R.id.tv_user_sex);
        textView.setText(String.valueOf(user.getAge()));
        // Only Gender.FEMALE gets the female icon and background, and any other value, null
        // included, falls to the male styling. Both branches set the icon and the background
        // because a recycled row would otherwise keep the previous item's look.
        if (user.getGender() == Gender.FEMALE){
            Drawable drawableleft = getContext().getResources().getDrawable(R.drawable.ic_room_female_tip);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableleft, null, null, null);
            textView.setBackgroundResource(R.drawable.bg_room_female);
        }else {
            Drawable drawableleft = getContext().getResources().getDrawable(R.drawable.ic_room_male_tip);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableleft, null, null, null);
            textView.setBackgroundResource(R.drawable.bg_room_male);
        }

        SuperButton city = helper.getView(R.id.tv_user_city);
        // An area that is null or empty hides the city button with GONE, so it takes no space.
        // Otherwise the button is made visible again, which a recycled row needs after it has been
        // hidden.
        if (TextUtils.isEmpty(user.getArea())){
            city.setVisibility(View.GONE);
        }else {
            city.setVisibility(View.VISIBLE);
            city.setText(user.getArea());
        }


    }
}
