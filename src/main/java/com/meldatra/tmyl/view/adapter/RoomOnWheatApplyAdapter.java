/*
 * Lists members in item_room_on_wheat_apply rows with the same avatar, name, age badge and area
 * badge as the other room lists, plus three action buttons. Which buttons show depends on
 * showApplyActions. When it is false, the reject and receive buttons show and cancel is hidden.
 * When it is true, reject and receive are hidden and cancel shows only on the row whose id matches
 * the current user from UserManager.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.vo.MemberVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;

import java.util.ArrayList;

import top.androidman.SuperButton;

public class RoomOnWheatApplyAdapter extends BaseQuickAdapter<MemberVO, BaseViewHolder> {

    public RoomOnWheatApplyAdapter() {
        super(R.layout.item_room_on_wheat_apply, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVO item) {
        bindWheatApply(helper, item);
    }

    /**
     * Setting this flag does not refresh rows. Rows already on screen change only after the
     * adapter is notified and rebinds them.
     */
    private boolean showApplyActions = false;

    public void setShowApplyActions(boolean showApplyActions) {
        this.showApplyActions = showApplyActions;
    }

    protected void bindWheatApply(BaseViewHolder helper, MemberVO item) {
        ImageLoader.loadImage(item.getAvatar(), (ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_user_name, item.getNickname());
        TextView sex = helper.getView(R.id.tv_user_sex);
        sex.setText(String.valueOf(item.getAge()));
        // Only FEMALE gets the female icon and background, and every other value, null included,
        // gets the male style.
        if (item.getGender() == Gender.FEMALE) {
            sex.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_room_female_tip), null, null, null);
            sex.setBackgroundResource(R.drawable.bg_room_female);
        } else {
            sex.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_room_male_tip), null, null, null);
            sex.setBackgroundResource(R.drawable.bg_room_male);
        }
        SuperButton superButton = helper.getView(R.id.tv_user_city);
        // An empty or null area hides the badge, and any other value shows it with the area text.
        if (TextUtils.isEmpty(item.getArea())) {
            superButton.setVisibility(View.GONE);
        } else {
            superButton.setVisibility(View.VISIBLE);
            superButton.setText(item.getArea());
        }

        // This branch reads the current user's id for every row, so a current user must be set
        // while the flag is true.
        if (showApplyActions) {
            helper.setGone(R.id.btn_reject_apply, true);
            helper.setGone(R.id.btn_receive_apply, true);
            // the cancel button is only shown on the current user's own application
            helper.setGone(R.id.btn_cancel_apply, !TextUtils.equals(item.getId(), UserManager.getInstance().getCurrentUser().getId()));
        } else {
            // Passing false to setGone makes the view visible, so here the reject and receive
            // buttons show and only cancel is hidden.
            helper.setGone(R.id.btn_reject_apply, false);
            helper.setGone(R.id.btn_receive_apply, false);
            helper.setGone(R.id.btn_cancel_apply, true);
        }
    }
}
