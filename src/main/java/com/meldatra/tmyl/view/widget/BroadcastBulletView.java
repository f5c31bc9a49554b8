/*
 * Shows one broadcast banner that slides across the screen. bindMessage fills in the avatar, an
 * optional icon and gift count, and the HTML description. After a post, it runs a two-step
 * translationX animation and reports the end to the caller's listener. The look-round button
 * appears only when the message names a room other than the current one and has a room mode.
 * Tapping it enters that room; when the user is on a mic, a confirmation dialog comes first and
 * the current room is left before entering. The message from the latest bindMessage call stays in
 * a field that the click handlers read.
 */
package com.meldatra.tmyl.view.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.message.content.BroadcastBulletMessage;

public class BroadcastBulletView extends LinearLayout {


    /**
     * Set by bindMessage and null until then, which the click handler treats as nothing to do.
     */
    private BroadcastBulletMessage message;

    @BindView(R.id.bullet_icon1)
    ImageView bulletIcon1;
    @BindView(R.id.bullet_content)
    TextView bulletContent;
    @BindView(R.id.bullet_icon2)
    ImageView bulletIcon2;
    @BindView(R.id.bullet_giftcount)
    TextView bulletGiftcount;
    @BindView(R.id.bullet_look_round)
    TextView bulletLookRound;

    public BroadcastBulletView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.float_broadcast_bullet, this);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.bullet_look_round)
    @SingleClick
    public void onViewClicked() {
        // Same room-id and room-mode test that bindMessage uses to show the button, so a button
        // shown for a valid message always has a target.
        if (null == message ||
                TextUtils.isEmpty(message.getRoomId()) || message.getRoomMode() == null)
            return;
        // While the user is on a mic, entering another room goes through a dialog whose confirm
        // button leaves the current room first.
        if (RoomManager.getInstance().isInMic()) {
            UiHelper.getInstance().showDialog(getContext(), getContext().getString(R.string.hint),
                    getContext().getString(R.string.hint_go_look_round),
                    getContext().getString(R.string.cancel),
                    getContext().getString(R.string.look_round), null, clickedView -> leaveAndJoinRoom(clickedView));
        } else {
            RoomManager.getInstance().enterRoom(getContext(), message.getRoomId(), message.getRoomMode(), null,
                    false);
        }
    }

    private void leaveAndJoinRoom(View view) {
        RoomManager.getInstance().leaveRoom(null, new com.meldatra.tmyl.chatroom.callback.RoomCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Reads the message field when leaving succeeds, not when the dialog was shown, so
                // it uses whichever message was bound last.
                RoomManager.getInstance().enterRoom(getContext(), message.getRoomId(), message.getRoomMode(), null, false);
            }
        });
    }

    public void bindMessage(BroadcastBulletMessage message, AnimationEndListener listener) {
        this.message = message;
        ImageLoader.loadCircleImage(message.getFromAvatar(), bulletIcon1);
        // Other notice types leave icon2 and the gift count at whatever visibility the layout or
        // an earlier bind gave them.
        switch (message.getBulletNoticeType()) {
            case RECHARGE:
            case BE_NOBLE:
            case ACHIEVE_WISH:
            case LUCK_DRAW:
                bulletIcon2.setVisibility(VISIBLE);
                ImageLoader.loadImage(message.getIcon(), bulletIcon2);
                break;
            case PRESENT_GIFT:
                bulletIcon2.setVisibility(VISIBLE);
                ImageLoader.loadImage(message.getIcon(), bulletIcon2);
                bulletGiftcount.setVisibility(VISIBLE);
                // For example, a count of 3 is shown as "x3".
                bulletGiftcount.setText("x" + message.getCount());
                break;
        }
        // roomId stays null outside a room, so any message with a room id and a mode counts as
        // another room.
        String roomId = RoomManager.getInstance().isInRoom() ? RoomManager.getInstance().getRoomInfo().getId() : null;
        if (!TextUtils.isEmpty(message.getRoomId()) && !TextUtils.equals(roomId, message.getRoomId()) && message.getRoomMode() != null) {
            bulletLookRound.setVisibility(VISIBLE);
        } else {
            bulletLookRound.setVisibility(GONE);
        }
        bulletContent.setText(Html.fromHtml(message.getDesc()));
        // Deferred with post so the animation reads the measured width after the pending layout,
        // not during binding.
        post(() -> {
            startAnimation(listener, message);
        });
    }

    private void startAnimation(AnimationEndListener listener, BroadcastBulletMessage message) {
        animateTranslation(listener, message.getDuration());
    }

    private void animateTranslation(AnimationEndListener listener, int duration) {
        //获取view宽
        int width = getMeasuredWidth();
        //获取屏幕宽
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        //动画：起始位置 -> 中间 -> 屏幕外
        AnimatorSet animatorSet = new AnimatorSet();
        float from = 0;
        // With a 1080 px screen and a 400 px view, middle is -((680)/2 + 400) = -740 and end is
        // -1480. The integer division happens before the float conversion.
        float middle = -((screenWidth - width) / 2 + width);
        float end = -screenWidth - width;
        // duration is in seconds and becomes the pause between the two moves. For example, 3 gives
        // the second animator a 3000 ms start delay.
        int endDelay = duration * 1000;
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(this, "translationX", from, middle).setDuration(1000);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(this, "translationX", middle, end).setDuration(1000);
        animator2.setStartDelay(endDelay);
        // Only the end callback is used. For a sequential set, it fires after the second move
        // finishes.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.playSequentially(animator1, animator2);
        animatorSet.start();
    }

    /**
     * Called once the whole two-step slide has finished.
     */
    public interface AnimationEndListener {
        void onAnimationEnd(Animator animator);
    }

}
