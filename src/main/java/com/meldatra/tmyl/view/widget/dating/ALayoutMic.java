/*
 * Renders one seat of a KTV-style room by inflating a seat layout, binding its views through
 * ButterKnife and filling them from a MicVO. bindMic shows the one-based seat number, a rounded
 * avatar or an add icon, the mic state icon, and a singing badge for the user whose song is
 * current. startSpeakingAnimation plays the speaking frames on the state icon and then hides it.
 * Unlike the chat seat, this view keeps no seat data and sets no click listener.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.chatroom.DownloadManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.view.widget.others.AnimationCallbackDrawable;

import top.androidman.SuperButton;

public class ALayoutMic extends ConstraintLayout {

    @BindView(R.id.mic_state) ImageView micState;
    @BindView(R.id.mic_avatar) ImageView micAvatar;
    @BindView(R.id.mic_index) TextView micIndex;
    @BindView(R.id.mic_sing) SuperButton micSing;

    public ALayoutMic(Context context) {
        super(context);
        initView(context,null);
    }

    public ALayoutMic(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public ALayoutMic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }
    /**
     * The bind must come before the attribute read, because it fills micIndex.
     */
    private void initView(Context context , AttributeSet attrs){

        View view = LayoutInflater.from(context).inflate(R.layout.view_ktv_layout, this);

        ButterKnife.bind(this,view);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MicInfo);
            // micSeatIndex holds the seat number shown in the layout
            int roomIndex = typedArray.getInt(R.styleable.MicInfo_micSeatIndex, 1);
            // The XML value is shown as given; bindMic later overwrites it with index+1.
            micIndex.setText(String.valueOf(roomIndex));
        }
    }

    /**
     * The end callback hides the icon whatever the mic state is, since this view keeps no MicVO to
     * check.
     */
    public void startSpeakingAnimation() {
        micState.setVisibility(VISIBLE);
        AnimationDrawable drawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.mic_state_speaking);
        if (drawable != null) {
            AnimationCallbackDrawable callbackDrawable = new AnimationCallbackDrawable(drawable) {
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

    /**
     * The suppression is for setVisibility receiving a value from MicState rather than a View
     * constant.
     */
    @SuppressLint("WrongConstant")
    public void bindMic(MicVO mic,int index) {
        // index is zero-based, so 0 shows "1".
        micIndex.setText(String.valueOf(index+1));
        if (mic.hasUser()) {
            // Corners are rounded by 8dp, converted to pixels for the screen density.
            ImageLoader.loadRoundImage(mic.getUser().getAvatar(), DensityUtil.dp2px(getContext(), 8.0F), micAvatar);
            MicState micState = MicState.valueOf(mic.getState());
            this.micState.setVisibility(micState.getGone());
            if (micState.getResId() != null) {
                this.micState.setImageResource(micState.getResId());
            } else {
                this.micState.setImageDrawable(null);
            }
            // The singing badge shows only in a KTV room whose current song belongs to this seat's
            // user. In every other case it is hidden, so a reused view drops an old badge.
            if (RoomManager.getInstance().isInRoom() && RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.KTV) {
                if (DownloadManager.getInstance().getCurrentSong() != null && TextUtils.equals(DownloadManager.getInstance().getCurrentSong().getUserId(), mic.getUserId())) {
                    micSing.setVisibility(VISIBLE);
                } else {
                    micSing.setVisibility(GONE);
                }
            } else {
                micSing.setVisibility(GONE);
            }
        } else {
            // Replacing the avatar keeps an earlier user's picture from staying on an empty seat.
            micAvatar.setImageResource(R.drawable.ic_aution_add);
            micSing.setVisibility(GONE);
            micState.setVisibility(GONE);
        }

    }
}
