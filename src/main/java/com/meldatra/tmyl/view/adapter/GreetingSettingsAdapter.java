/*
 * Binds each row of a greeting message list. Each row is styled by two independent choices:
 * whether the message is in review or counted as passed, and whether it is a text greeting or a
 * voice greeting that is playing or idle. convert hands every item to bindGreetingMessage, which
 * first resets the playback animation and then picks one of six view combinations. The playing
 * state comes from the item's own play flag, so the screen must update that flag and rebind the
 * row to switch between the animation and the idle prompt.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.bean.emums.VerifyState;
import com.meldatra.tmyl.bean.vo.GreetMessage;

/**
 * 功能描述：问候语设置列表
 */
public class GreetingSettingsAdapter extends BaseQuickAdapter<GreetMessage, BaseViewHolder> {

    /**
     * The layout passed in must contain the message, verifyState, item_greeting_bg,
     * ic_greeting_tongguo and audioview_anim views that binding looks up.
     */
    public GreetingSettingsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GreetMessage item) {
        bindGreetingMessage(helper, item);
    }

    /**
     * 绑定问候语item数据
     */
    protected void bindGreetingMessage(BaseViewHolder helper, GreetMessage vo) {
        helper.setText(R.id.message, vo.getMessage());
        final TextView verifyState = (TextView) helper.getView(R.id.verifyState);
        final TextView message = (TextView) helper.getView(R.id.message);
        final RelativeLayout bg = (RelativeLayout) helper.getView(R.id.item_greeting_bg);
        final ImageView icon = (ImageView) helper.getView(R.id.ic_greeting_tongguo);
        LottieAnimationView anim = helper.getView(R.id.audioview_anim);
        // Rows are recycled, so the animation is hidden first and only the playing-voice branches
        // turn it back on; without this reset an idle row could keep a previous row's animation.
        anim.setVisibility(View.GONE);
        // Only IN_REVIEW gets the grey card and orange status; every other verify state falls into
        // the passed branch.
        if (vo.getVerifyState() == VerifyState.IN_REVIEW) {
            bg.setBackgroundResource(R.drawable.bg_rect_gray_rad10); //背景
            verifyState.setText(getContext().getResources().getString(R.string.auditing));
            verifyState.setTextColor(Color.parseColor("#FF9C00"));

            //文字类型处理
            if (vo.getType() == GreetMessageType.TEXT) {
                message.setText(vo.getMessage());
                icon.setVisibility(View.GONE);
                message.setTextColor(Color.parseColor("#333333"));
                message.setVisibility(View.VISIBLE);
            }
            //语音类型处理
            else if (vo.isPlay()) {//播放状态
                // Any type other than TEXT reaches here, so a playing voice greeting hides the
                // icon and text and shows only the animation.
                icon.setVisibility(View.GONE);
                message.setVisibility(View.GONE);
                anim.setVisibility(View.VISIBLE);
            } else { //静止
                anim.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
                message.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.ic_greeting_tongguo_hei);
                // An idle voice greeting shows a play prompt instead of its message text, drawn in
                // grey next to the dark icon.
                message.setText(getContext().getResources().getString(R.string.click_to_play_the_voice_greeting));
                message.setTextColor(Color.parseColor("#999999"));
            }

        } else {
            verifyState.setText(getContext().getResources().getString(R.string.passed));
            verifyState.setTextColor(Color.parseColor("#333333"));
            //文字类型处理
            if (vo.getType() == GreetMessageType.TEXT) {
                // Passed text greetings use the blue card; passed idle voice greetings below use
                // the pink card with the other icon.
                message.setText(vo.getMessage());
                icon.setVisibility(View.GONE);
                bg.setBackgroundResource(R.drawable.bg_rect_blue_rad10);
                message.setTextColor(Color.parseColor("#00BECE"));
                message.setVisibility(View.VISIBLE);
            }
            //语音类型处理
            else if (vo.isPlay()) {//播放状态
                icon.setVisibility(View.GONE);
                message.setVisibility(View.GONE);
                anim.setVisibility(View.VISIBLE);
            } else { //静止
                message.setVisibility(View.VISIBLE);
                anim.setVisibility(View.GONE);
                icon.setImageResource(R.drawable.ic_greeting_tongguo);
                message.setTextColor(Color.parseColor("#FF65B4"));
                bg.setBackgroundResource(R.drawable.bg_rect_pink_rad10);
                icon.setVisibility(View.VISIBLE);
                message.setText(getContext().getResources().getString(R.string.click_to_play_the_voice_greeting));
            }
        }

        //文字类型处理
        if (vo.getType() == GreetMessageType.TEXT) {

        }
        //语音类型处理
        else {

        }
    }
}
