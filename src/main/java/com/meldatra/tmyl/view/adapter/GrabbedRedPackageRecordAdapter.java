/*
 * Fills rows of a grabbed red-envelope record list, starting from an empty data list. Each row
 * shows the grabber's avatar, a coin amount with a styled number, and the nickname. It also shows
 * an age badge coloured by gender and a city button that appears only when a city is present.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.vo.RedEnvelopeRecordVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.blankj.utilcode.util.SpanUtils;

import java.util.ArrayList;

import top.androidman.SuperButton;

public class GrabbedRedPackageRecordAdapter extends BaseQuickAdapter<RedEnvelopeRecordVO, BaseViewHolder> {

    public GrabbedRedPackageRecordAdapter() {
        super(R.layout.item_grabbed_red_package_record, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, RedEnvelopeRecordVO item) {
        bindRecordItem(holder, item);
    }

    /**
     * Every visibility, drawable and background is set on both sides of each branch, because
     * holders are recycled and would otherwise keep the previous row's look.
     */
    protected void bindRecordItem(BaseViewHolder holder, RedEnvelopeRecordVO item) {
        ImageView ivHeader = holder.getView(R.id.iv_header);
        ImageLoader.loadImage(item.getAvatar(), ivHeader);

        TextView tvPrice = holder.getView(R.id.tv_grabbed_coin);
        // SpanUtils applies the colour, the 18 dp size (the true flag selects dp) and bold to the
        // span appended just before them, so only the coin number is styled. The trailing " 钻石"
        // text keeps the TextView's default style. Example: 30 coins renders as a large bold "30"
        // followed by plain " 钻石".
        SpanUtils.with(tvPrice)
                .append(String.valueOf(item.getCoins())).setForegroundColor(Color.parseColor("#D3BB60")).setFontSize(18, true).setBold().append(" " + "钻石")
                .create();
        holder.setText(R.id.tv_user_name, item.getNickname());

        TextView gender = holder.getView(R.id.tv_user_sex);
        gender.setText(String.valueOf(item.getAge()));
        // Only Gender.FEMALE gets the female icon and background. Any other value, null included,
        // falls through to the male look.
        if (item.getGender() == Gender.FEMALE) {
            gender.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_room_female_tip), null, null, null);
            gender.setBackgroundResource(R.drawable.bg_room_female);
        } else {
            gender.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_room_male_tip), null, null, null);
            gender.setBackgroundResource(R.drawable.bg_room_male);
        }

        SuperButton btnLocation = holder.getView(R.id.tv_user_city);
        // TextUtils.isEmpty treats null and "" alike, so a missing city hides the button
        // completely, with no blank space left behind.
        if (TextUtils.isEmpty(item.getCity())) {
            btnLocation.setVisibility(View.GONE);
        } else {
            btnLocation.setVisibility(View.VISIBLE);
            btnLocation.setText(item.getCity());
        }
    }


}
