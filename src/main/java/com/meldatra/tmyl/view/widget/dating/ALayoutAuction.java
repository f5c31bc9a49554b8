/*
 * A seat widget for an auction room. It inflates view_auction_layout into itself, binds its child
 * views with ButterKnife, reads a default avatar and seat index from MicInfo attributes, and
 * installs a SeatClickListener. updateMic picks what to show from the mic data: the seated user,
 * the auction guest during the AUCTION step, or the default avatar. It sets the view tag to the
 * shown user's id, or to null. The click listener reads that tag and seatIndex to choose between
 * opening a user card and notifying hostSeatListener.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.emums.RoomGameStep;
import com.meldatra.tmyl.bean.other.AcUser;
import com.meldatra.tmyl.bean.other.MicUser;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.response.AuctionWindow;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.view.widget.others.AnimationCallbackDrawable;

import top.androidman.SuperButton;

public class ALayoutAuction extends ConstraintLayout {

    @BindView(R.id.audio_mic_avatar)
    ImageView audioMicAvatar;
    @BindView(R.id.mic_state)
    ImageView micState;
    @BindView(R.id.mic_offline)
    SuperButton micOffline;
    @BindView(R.id.noble_img)
    NobleImageView nobleImg;
    @BindView(R.id.expression_view)
    ExpressionView expressionView;

    /**
     * Defaults to 1 from the attribute, but stays 0 when the view is built without attributes; it
     * is handed to the host-seat listener on clicks on an empty seat.
     */
    int seatIndex;
    private int defaultAvatarRes;

    /**
     * Package-visible so SeatClickListener can call it; while null, clicks on an empty seat do
     * nothing.
     */
    OnHostSeatClickListener hostSeatListener;

    public void setOnHostSeatClickListener(OnHostSeatClickListener hostSeatListener) {
        this.hostSeatListener = hostSeatListener;
    }

    public ALayoutAuction(Context context) {
        super(context);
        initView(context, null);
    }

    public ALayoutAuction(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ALayoutAuction(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout to this view; binding must happen before
        // nobleImg is used below.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_auction_layout, this));
        // Without attributes the default avatar stays 0 and no head image is set here.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MicInfo);
            defaultAvatarRes = typedArray.getResourceId(R.styleable.MicInfo_micDefaultAvatar, R.drawable.ic_seat_auction_master);
            seatIndex = typedArray.getInt(R.styleable.MicInfo_micSeatIndex, 1);
            nobleImg.showHeadResource(defaultAvatarRes);
        }
        // The listener keeps a reference to this seat so that, at click time, it reads the current
        // tag and seat index.
        setOnClickListener(new SeatClickListener(this));
    }

    @SuppressLint("WrongConstant")
    public void updateMic(MicVO micVO) {
        if (micVO.hasUser()) {
            MicUser user = micVO.getUser();

            nobleImg.setVisibility(VISIBLE);
            nobleImg.showNoble(user.getTxkUrl(), user.getAvatar(), -1);
            audioMicAvatar.setVisibility(GONE);

            // The state code maps to a MicState whose getGone value drives the icon's visibility;
            // a null resource id clears the icon.
            MicState state = MicState.valueOf(micVO.getState());
            micState.setVisibility(state.getGone());
            if (state.getResId() != null) {
                micState.setImageResource(state.getResId());
            } else {
                micState.setImageDrawable(null);
            }
            micOffline.setVisibility(GONE);
            // A non-null tag makes a click open this user's card.
            setTag(user.getId());
        } else {
            expressionView.setVisibility(GONE);
            // Assumes the room info and its game window are present; only a missing auction is
            // handled, by leaving step and guest null.
            AuctionWindow auction = RoomManager.getInstance().getRoomInfo().getGameWindow().getAuction();
            RoomGameStep step = auction != null ? auction.getGameStep() : null;
            AcUser guest = auction != null ? auction.getGuest() : null;
            // On an empty guest seat during the auction step, the guest is shown with the offline
            // marker and remains clickable through the tag.
            if (step != null && step.compare(RoomGameStep.AUCTION) && micVO.isGuest() && guest != null) {
                nobleImg.setVisibility(VISIBLE);
                nobleImg.showNoble(guest.getTxkUrl(), guest.getAvatar(), -1);
                audioMicAvatar.setVisibility(GONE);
                micOffline.setVisibility(VISIBLE);
                setTag(guest.getId());
            } else {
                // Plain empty seat: the default avatar is shown through nobleImg, and the null tag
                // routes clicks to the host-seat path.
                audioMicAvatar.setVisibility(GONE);
                audioMicAvatar.setImageResource(defaultAvatarRes);
                nobleImg.showHeadResource(defaultAvatarRes);
                micOffline.setVisibility(GONE);
                nobleImg.setVisibility(VISIBLE);
                setTag(null);
            }
            micState.setVisibility(GONE);
        }
    }

    public void loadExpression(String expressionFid) {
        if (expressionView != null)
            expressionView.load(expressionFid);
    }

    public void startSpeakingAnimation() {
        micState.setVisibility(VISIBLE);
        // The resource must be an animation-list, or the cast fails; each call wraps a fresh
        // drawable whose end callback hides the state icon again.
        AnimationDrawable animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.mic_state_speaking);
        if (animationDrawable != null) {
            final AnimationCallbackDrawable callbackDrawable = new AnimationCallbackDrawable(animationDrawable) {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    micState.setVisibility(GONE);
                }
            };
            micState.setImageDrawable(callbackDrawable);
            callbackDrawable.start();
        }
    }

    public interface OnHostSeatClickListener {

        /**
         * Receives the clicked view and this seat's index.
         */
        void onHostSeatClick(View view, Integer integer);
    }
}
