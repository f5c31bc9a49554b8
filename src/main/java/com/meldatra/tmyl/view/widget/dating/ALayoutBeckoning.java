/*
 * A custom ConstraintLayout that shows one seat in a room's beckoning game. It inflates its child
 * layout, binds the child views and reads its seat number from XML attributes. bindMic or bindUser
 * fill the seat from seat data, and showEmpty resets it. The view's tag holds the occupant's user
 * id, and the click listener reads it to choose between picking that user, opening their user
 * card, or reporting an empty seat to the registered listener. playSpeakingAnimation plays a frame
 * animation over the mic-state icon.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.lib.app.AppManager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.emums.RoomGameStep;
import com.meldatra.tmyl.bean.other.MicUser;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.response.BeckoningWindow;
import com.meldatra.tmyl.bean.response.BkUser;
import com.meldatra.tmyl.chatroom.DownloadManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.utils.SeatUtils;
import com.meldatra.tmyl.view.widget.others.AnimationCallbackDrawable;

import io.rong.callkit.util.CallKitUtils;

import top.androidman.SuperButton;

public class ALayoutBeckoning extends ConstraintLayout  {

    @BindView(R.id.fl_item_bl)
    FrameLayout flItemBl;
    @BindView(R.id.noble_img)
    NobleImageView nobleImg;
    @BindView(R.id.item_bl_choose)
    SuperButton itemBlChoose;
    @BindView(R.id.item_bl_count)
    SuperButton itemBlCount;
    @BindView(R.id.item_bl_index)
    SuperButton itemBlIndex;
    @BindView(R.id.item_bl_name)
    TextView itemBlName;
    @BindView(R.id.mic_state)
    ImageView micState;

    @BindView(R.id.expression_view)
    ExpressionView expressionView;

    /**
     * Set only from the micSeatIndex XML attribute, defaulting to 1 when that attribute is
     * missing; it stays 0 when no attributes are passed, and it is the value handed to the
     * blank-seat listener.
     */
    int seatIndex;

    /**
     * Stays null until a listener is set; while it is null, clicks on an empty seat do nothing.
     */
    OnBlankMicSeatClickListener blankMicSeatListener;

    public void setOnBlankMicSeatClickListener(OnBlankMicSeatClickListener listener) {
        blankMicSeatListener = listener;
    }

    public ALayoutBeckoning(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this view as the root attaches the layout as its children, so
        // ButterKnife.bind can find them; binding must come before any bound field is used below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_beckoning_layout, this);
        ButterKnife.bind(this, view);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MicInfo);
            // Reads micSeatIndex, with a fallback of 1.
            seatIndex = typedArray.getInt(R.styleable.MicInfo_micSeatIndex, 1);
            itemBlIndex.setText(String.valueOf(seatIndex));
            flItemBl.setBackgroundResource(SeatUtils.getSeatBackground(seatIndex));
        }

        // Placeholder head image, shown until bindMic or bindUser supplies an avatar and restored
        // again by showEmpty.
        nobleImg.showHeadResource(R.drawable.ic_seat_beckoning);
        setOnClickListener(new SeatClickListener(this));
    }


    /**
     * A static nested class that reaches the seat's state only through the owner reference passed
     * in.
     */
    static class SeatClickListener implements OnClickListener {

        final ALayoutBeckoning owner;

        SeatClickListener(ALayoutBeckoning owner) {
            this.owner = owner;
        }

        @SingleClick(500)
        @Override
        public void onClick(View view) {
            // The tag is the occupant's user id, set by bindMic or bindUser and cleared by
            // showEmpty, so null means the seat is empty.
            Object tagUserId = owner.getTag();                      // userId
            // Despite its name, this holds whether the current user is on a mic, as reported by
            // RoomManager.isOnMic.
            boolean isManager = RoomManager.getInstance().isOnMic();
            boolean isHost = DownloadManager.getInstance().isHost();
            BeckoningWindow gameWindow = RoomManager.getInstance().getRoomInfo().getGameWindow().getBeckoning();
            // When the room has no beckoning window, gameStep stays null and the choose branch
            // below cannot run.
            RoomGameStep gameStep = gameWindow == null ? null : gameWindow.getGameStep();

            if (tagUserId != null) {        // 麦位上有人

                String userId = String.valueOf(owner.getTag());
                if (TextUtils.isEmpty(userId)) { return; }

                // 不是自己已选择的麦位
                Integer myChoose = DownloadManager.getInstance().getMyChoice();
                // True unless the current user has already chosen and that choice equals this
                // occupant's mic position; for example, with a choice of 3 and the occupant on
                // seat 3, it is false and the user card opens instead.
                boolean notSameBkPm = !(
                        (myChoose != null)
                                && (myChoose == RoomManager.getInstance().getMicPosByUserId(userId))
                );

                // A pick needs all five conditions: the choose step, the viewer on a mic, the
                // viewer not the host, this seat not already chosen, and the occupant not the
                // viewer.
                if (gameStep == RoomGameStep.CHOOSE_ADORE && isManager && !isHost
                        && notSameBkPm && !TextUtils.equals(userId, UserManager.getInstance().getUserInfo().getId())) {

                    DownloadManager.getInstance().chooseAdore(owner.getContext(), userId);       // 选择心动对象
                } else {
                    owner.showUserCard(userId);                                 // 看详情
                }

            } else {

                // An empty-seat click is passed on only when the viewer is not on a mic and a
                // listener is set.
                if (!isManager && owner.blankMicSeatListener != null) {
                    owner.blankMicSeatListener.onBlankMicSeatClick(owner.seatIndex);
                }
            }
        }
    }

    /**
     * 展示名片
     */
    final void showUserCard(String userId) {
        Activity currentActivity = AppManager.getInstance().currentActivity();
        // The card dialog needs a fragment manager, so it opens only when the current activity is
        // a FragmentActivity; otherwise the click does nothing.
        if (currentActivity instanceof FragmentActivity) {
            UiHelper.getInstance().createUserCardDialog()
                    .setRoomId(RoomManager.getInstance().getRoomInfo().getId())
                    .setUserId(userId)
                    .show(((FragmentActivity) currentActivity).getSupportFragmentManager());
        }
    }

    @SuppressLint("WrongConstant")
    public void bindMic(MicVO micVO, BeckoningWindow bkWindow) {

        // A seat with no user falls back to showEmpty, which also clears the tag.
        if (micVO.hasUser()) {
            MicUser broadcastUser = micVO.getUser();
            nobleImg.showNoble(broadcastUser.getTxkUrl(), broadcastUser.getAvatar(), -1);
            MicState micMicState = MicState.valueOf(micVO.getState());
            micState.setVisibility(micMicState.getGone());
            // When the state has no icon resource, the drawable is cleared so an icon from an
            // earlier bind does not stay on screen.
            if (micMicState.getResId() != null) {
                micState.setImageResource(micMicState.getResId());
            } else {
                micState.setImageDrawable(null);
            }
            itemBlName.setText(CallKitUtils.textRestrict(broadcastUser.getNickname()));
            itemBlIndex.setVisibility(VISIBLE);
            itemBlIndex.setText(micVO.getMicPos() + "");

            // 选择心动阶段的标签
            RoomGameStep gameStep = bkWindow.getGameStep();
            if (gameStep != null) {
                if (gameStep == RoomGameStep.CHOOSE_ADORE) {
                    if (DownloadManager.getInstance().isHost()) {
                        // 房主看到各麦位的选择结果
                        itemBlChoose.setVisibility(View.VISIBLE);
                        // The host sees every seat's result: one colour and text when this seat's
                        // choice is null, and the chosen seat number formatted into the text
                        // otherwise.
                        itemBlChoose.setNormalColor(Color.parseColor(micVO.getBeckoningChoice() == null ? "#FF9A2B" : "#FF2BA1"));
                        itemBlChoose.setText(micVO.getBeckoningChoice() == null ? "未选择" : String.format("选择了%d号", micVO.getBeckoningChoice()));
                        itemBlChoose.setIcon(getContext().getResources().getDrawable(R.drawable.space_placeholder));
                    } else {
                        if (RoomManager.getInstance().isOnMic()) {
                            // A non-host on a mic sees the label on every seat except their own,
                            // either marked as their current choice or as a gender-based pick
                            // prompt.
                            itemBlChoose.setVisibility(micVO.isSelf() ? View.GONE : View.VISIBLE);
                            Integer myChoose = DownloadManager.getInstance().getMyChoice();
                            if ((myChoose != null) && (myChoose == micVO.getMicPos())) {
                                itemBlChoose.setNormalColor(Color.parseColor("#E6060606"));
                                itemBlChoose.setText("我的心动");
                                itemBlChoose.setIcon(getContext().getResources().getDrawable(R.drawable.ic_cloud_colours));
                            } else {
                                itemBlChoose.setNormalColor(Color.parseColor(broadcastUser.getGender() == Gender.FEMALE ? "#A42BFF" : "#2B55FF"));
                                itemBlChoose.setText(broadcastUser.getGender() == Gender.FEMALE ? "选她" : "选他");
                                itemBlChoose.setIcon(getContext().getResources().getDrawable(R.drawable.space_placeholder));
                            }
                        } else {
                            // Viewers who are not on a mic never see a choice label.
                            itemBlChoose.setVisibility(View.GONE);
                        }
                    }
                } else {
                    itemBlChoose.setVisibility(View.GONE);
                }
            } else {
                itemBlChoose.setVisibility(View.GONE);
            }

            // 心动值
            itemBlCount.setVisibility(VISIBLE);
            itemBlCount.setText(micVO.getLovePoint());

            // 记录USERID
            setTag(broadcastUser.getId());

        } else {
            showEmpty();
        }
    }



    @SuppressLint("WrongConstant")
    public void bindUser(BkUser tmUser) {

        if (tmUser.hasUser()) {

            setTag(tmUser.getUserId());

            // This is the occupant's own mic position looked up by user id, not the viewer's
            // choice; a value of zero or below shows the leave label.
            Integer myChoose = Integer.valueOf(RoomManager.getInstance().getMicPosByUserId(tmUser.getUserId()));

            if (myChoose <= 0) {

                itemBlChoose.setVisibility(View.VISIBLE);
                itemBlChoose.setNormalColor(Color.parseColor("#E23292"));
                itemBlChoose.setText("离开");
                itemBlChoose.setIcon(getContext().getResources().getDrawable(R.drawable.space_placeholder));

            } else {
                itemBlChoose.setVisibility(View.GONE);
            }

            nobleImg.showNoble(tmUser.getTxkUrl(), tmUser.getAvatar(), -1);
            itemBlName.setText(CallKitUtils.textRestrict(tmUser.getNickname()));
            itemBlIndex.setVisibility(VISIBLE);
            itemBlIndex.setText(tmUser.getMicPos() + "");
            itemBlCount.setVisibility(VISIBLE);
            itemBlCount.setText(tmUser.getLovePoint());
            // The mic-state icon is refreshed only when the user is found on a mic; otherwise it
            // keeps whatever state it already had.
            MicVO micVO = RoomManager.getInstance().getMicByUserId(tmUser.getUserId());
            if (micVO != null) {
                MicState micMicState = MicState.valueOf(micVO.getState());
                micState.setVisibility(micMicState.getGone());
                if (micMicState.getResId() != null) {
                    micState.setImageResource(micMicState.getResId());
                } else {
                    micState.setImageDrawable(null);
                }
            }
        } else {
            showEmpty();
        }
    }



    /**
     * 展示表情
     */
    public void showExpression(String path) {
        // Only loads the path; it does not change the view's visibility, while showEmpty hides it.
        if (expressionView != null) {
            expressionView.load(path);
        }
    }

    public void showEmpty() {
        // Clearing the tag sends later clicks down the empty-seat branch of the listener.
        setTag(null);
        expressionView.setVisibility(GONE);
        nobleImg.showHeadResource(R.drawable.ic_seat_beckoning);
        itemBlChoose.setVisibility(View.GONE);
        itemBlName.setText("虚位以待");
        itemBlCount.setVisibility(GONE);
        itemBlIndex.setVisibility(GONE);
        micState.setVisibility(GONE);
    }

    /**
     * 播放说话中的帧动画
     */
    public void playSpeakingAnimation() {
        micState.setVisibility(View.VISIBLE);
        // The frame animation is wrapped so that its end callback can hide the icon again.
        AnimationDrawable drawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.mic_state_speaking);
        if (drawable != null) {
            AnimationCallbackDrawable animationDrawable = new AnimationCallbackDrawable(drawable) {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                    micState.setVisibility(View.GONE);
                }
            };

            // The wrapper is attached to the ImageView before start is called, so the frames draw
            // in that view.
            micState.setImageDrawable(animationDrawable);
            animationDrawable.start();
        }

    }

    /**
     * Called with the seat's seatIndex when an empty seat is clicked under the conditions in
     * SeatClickListener.
     */
    public interface OnBlankMicSeatClickListener {
        void onBlankMicSeatClick(int position);
    }
}
