/*
 * Binds a grid of room cover cards. For each RoomCoverVO, bindRoom alternates the card's side
 * margins by position and shows the member count and host avatar, plus a guest avatar in some
 * cases. It then styles the room-type label and icon from the room's RoomBackgroundStyle and
 * RoomMode. The icon is either a Lottie animation or a tinted image, depending on the type of
 * value that RoomBackgroundStyle.getRoomListIconV2 returns.
 */
package com.meldatra.tmyl.view.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomBackgroundStyle;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.vo.RoomCoverVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;
import com.comm.lib.util.DensityUtil;

import java.util.ArrayList;

import top.androidman.SuperButton;

public class V2BlinddateSubAdapter extends BaseQuickAdapter<RoomCoverVO, BaseViewHolder> {

    public V2BlinddateSubAdapter() {
        super(R.layout.item_newblinddatesub, new ArrayList<>());
    }

    protected void bindRoom(BaseViewHolder helper, RoomCoverVO item) {
        RelativeLayout rLayout = helper.getView(R.id.item_blinddatesub_view);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rLayout.getLayoutParams();
        //设置左右margin的效果
        boolean isRight = false;
        // Parity depends on headers because getAbsoluteAdapterPosition counts them. With one
        // header the first room sits at position 1, and with no headers at position 0; either way
        // it gets a 16dp left and 6dp right margin, and the next room gets 6dp left and 16dp
        // right, alternating from there. With two or more headers isRight stays false, so every
        // card gets 6dp left and 16dp right.
        if (getHeaderLayoutCount() == 1) {
            isRight = helper.getAbsoluteAdapterPosition() % 2 == 1;
        } else if (getHeaderLayoutCount() == 0) {
            //没有头布局的时候
            isRight = helper.getAbsoluteAdapterPosition() % 2 == 0;
        }
        if (isRight) {
            layoutParams.leftMargin = DensityUtil.dip2px(getContext(), 16);
            layoutParams.rightMargin = DensityUtil.dip2px(getContext(), 6);
        } else {
            layoutParams.leftMargin = DensityUtil.dip2px(getContext(), 6);
            layoutParams.rightMargin = DensityUtil.dip2px(getContext(), 16);
        }
        // Setting the params again requests a new layout, which applies the changed margins to the
        // recycled view.
        rLayout.setLayoutParams(layoutParams);

        //更优选tip
        helper.setGone(R.id.iv_choice_tip, !item.isBetter());

        //在线人数
        SuperButton exclusiveTip = helper.getView(R.id.item_blinddatesub_exclusive);
        exclusiveTip.setText(String.valueOf(item.getCountMember()));

        NobleImageView hostAvatar = helper.getView(R.id.item_blinddatesub_host_avatar);
        hostAvatar.showNobleWithMargin(item.getTxkUrl(), item.getRoomCover(), 15, -1);
        // TextUtils.equals also treats two nulls as equal, so a room with no owner avatar and no
        // cover URL hides the guest avatar as well.
        if (TextUtils.equals(item.getOwner().getAvatar(), item.getCoverUrl()) || item.getMode() == RoomMode.CHAT_7P) {
            helper.setGone(R.id.item_blinddatesub_guest_avatar, true);
        } else {
            helper.setGone(R.id.item_blinddatesub_guest_avatar, false);
            ImageView guestAvatar = helper.getView(R.id.item_blinddatesub_guest_avatar);
            ImageLoader.loadAvatar(item.getCoverUrl(), guestAvatar);
        }
        helper.setGone(R.id.iv_red_package, !item.isHasRedEnvelopes());
        helper.setText(R.id.item_blinddatesub_room_name, TextUtils.isEmpty(item.getRoomName()) ? "" : item.getRoomName());
        //进阶小样式处理
        RoomBackgroundStyle backStyle = item.getBackStyle();
        RoomMode mode = item.getMode();
        TextView tvRoomType = helper.getView(R.id.item_blinddatesub_room_type);
        tvRoomType.setText(mode.getDesc());
        tvRoomType.setTextColor(Color.parseColor(backStyle.getBtnColor()));

        try {
            // A String result is used as a Lottie animation name, and any other result is cast to
            // an Integer drawable id. Any exception in this block, such as a failed cast, is only
            // logged, and binding goes on with the background steps below.
            Object iconId = RoomBackgroundStyle.getRoomListIconV2(item.getMode(), item.getBackStyle());
            if (iconId instanceof String) {
                LottieAnimationView lottieAnimationView = helper.getView(R.id.item_blinddatesub_lottie);
                lottieAnimationView.setAnimation((String) iconId);
                lottieAnimationView.playAnimation();
                helper.setGone(R.id.item_blinddatesub_icon, true);
                helper.setGone(R.id.item_blinddatesub_lottie, false);
            } else {
                ImageView imageView = helper.getView(R.id.item_blinddatesub_icon);
                imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(backStyle.getBtnColor())));
                helper.setGone(R.id.item_blinddatesub_icon, false);
                helper.setGone(R.id.item_blinddatesub_lottie, true);
                helper.setImageResource(R.id.item_blinddatesub_icon, (Integer) iconId);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        //修改背景颜色
        helper.setBackgroundResource(R.id.item_blinddatesub_view, backStyle.getBgXmlId());
        //背景样式
        helper.setImageResource(R.id.item_blinddatesub_style_img, backStyle.getBgResId());
    }


    @Override
    protected void convert(BaseViewHolder helper, RoomCoverVO item) {
        bindRoom(helper, item);
    }

}
