/*
 * Binds each HomeUserResponse in a nearby-users list to one row. The row shows the avatar, an
 * online-status background, the nickname, an "age | location" line with a gender icon, a VIP badge
 * and a level label. convert hands off to bindItem, which sets every view on each call because
 * holders are recycled. The message and call buttons report their clicks through the item-child
 * click path, with a position that skips header rows.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.view.widgets.RoundAngleImageView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.HomeUserResponse;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.utils.LevelUtils;

public class NearbyAdapter extends BaseQuickAdapter<HomeUserResponse, BaseViewHolder> {

    public NearbyAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUserResponse item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, HomeUserResponse item){
        RoundAngleImageView iv_head = (RoundAngleImageView) helper.getView(R.id.item_nearby_head);
        ImageLoader.loadImage(item.getAvatar(), iv_head);

        helper.setBackgroundResource(R.id.item_nearby_online_status, item.getOnlineState().getResId());

        helper.setText(R.id.item_nearby_nickname, item.getNickname());

        // For example, age 25 and location L show "25 | L".
        helper.setText(R.id.item_nearby_info, "" + item.getAge() + " | " + item.getLocation());

        // setGone(id, true) hides the view here, so the VIP badge is visible only when isVip() is
        // true.
        helper.setGone(R.id.item_nearby_vip, !item.isVip());

        LevelUtils.setLevel((TextView) helper.getView(R.id.item_nearby_level), item.getLevel());

        TextView tv = helper.getView(R.id.item_nearby_info);
        // Only Gender.MALE gets the male icon; any other value, null included, gets the female
        // icon.
        Drawable drawable = getContext().getResources().getDrawable(item.getGender() == Gender.MALE ? R.drawable.ic_male_home : R.drawable.ic_female_home);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);

        // The layout position minus the header count gives an index into the data list. With one
        // header, the first user row at layout position 1 reports 0. The position is read when the
        // click happens, not when the row is bound.
        helper.getView(R.id.item_nearby_msg).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
        helper.getView(R.id.item_nearby_call).setOnClickListener(v -> setOnItemChildClick(v, helper.getLayoutPosition() - getHeaderLayoutCount()));
    }



}
