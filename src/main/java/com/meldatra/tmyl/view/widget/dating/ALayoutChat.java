/*
 * Renders one seat of a chat room. It inflates a seat layout, binds its child views, and shows
 * either the seated user's noble avatar, nickname, points and mic state, or an empty-seat
 * placeholder. The MicVO passed to bindMic or updateMicState is kept in mic, which later drives
 * click handling, the user id lookup and the end of the speaking animation. Clicks go through
 * ChatClickListener to onMicClick, which opens a user dialog or asks the listener to apply for the
 * seat. Binding calls return early while RoomManager reports no room.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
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
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.adapter.room.AudioChatAdapter;
import com.meldatra.tmyl.view.widget.others.AnimationCallbackDrawable;

import top.androidman.SuperButton;

public class ALayoutChat extends ConstraintLayout {

    /**
     * Receives seat applications from onMicClick; it may stay null, and then tapping an empty seat
     * does nothing.
     */
    private AudioChatAdapter.ApplyListener listener;

    @BindView(R.id.integral) SuperButton integral;
    @BindView(R.id.index) SuperButton index;
    @BindView(R.id.mic_state) ImageView micState;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.avatar) ImageView avatar;
    @BindView(R.id.fl_avatar) FrameLayout flAvatar;
    @BindView(R.id.noble_img) NobleImageView nobleImg;
    @BindView(R.id.expression_view) ExpressionView expressionView;
    /**
     * Last seat data passed to bindMic or updateMicState; while null, hasUser is false and
     * getUserId returns null.
     */
    private MicVO mic;
    /**
     * Zero-based seat position passed to listener.onApply; it stays 0 unless setSeatIndex is
     * called, even when the XML attribute sets the displayed number.
     */
    private int seatIndex;

    public ALayoutChat(Context context) {
        super(context);
        initView(context,null);
    }

    public void setListener(AudioChatAdapter.ApplyListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the zero-based index as a one-based label, so index 0 displays "1" and index 7
     * displays "8".
     */
    public void setSeatIndex(int index) {
        this.seatIndex = index;
        this.index.setText(String.valueOf(seatIndex+1));
    }

    public ALayoutChat(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public ALayoutChat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }
    /**
     * ButterKnife.bind must run before the attribute is read, because it fills the index field
     * that receives the text.
     */
    private void initView(Context context , AttributeSet attrs){

        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_layout, this);

        ButterKnife.bind(this,view);
        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MicInfo);
            // micSeatIndex holds the seat number shown in the layout
            int roomIndex = typedArray.getInt(R.styleable.MicInfo_micSeatIndex, 1);
            // Written as given, without the +1 that setSeatIndex adds and without touching
            // seatIndex.
            index.setText(String.valueOf(roomIndex));
        }

        setOnClickListener(new ChatClickListener(this));
    }

    /**
     * Another user's seat opens the mic user dialog, and the current user's own seat opens the
     * self mic dialog. An empty seat is applied for only when RoomManager.isOnMic is false.
     * Outside a room nothing happens.
     */
    final void onMicClick(){
        if (!RoomManager.getInstance().isInRoom()){
            return;
        }
        if (hasUser()){
            Activity activity = AppManager.getInstance().currentActivity();
            if (!TextUtils.equals(getUserId(), UserManager.getInstance().getUser().getId())) {
                // The mic user dialog needs a fragment manager, so it is shown only when the top
                // activity is a FragmentActivity.
                if (activity instanceof FragmentActivity){
                    UiHelper.getInstance().getMicUserDialog().withMic(mic).show(((FragmentActivity) activity).getSupportFragmentManager());
                }
            } else {
                UiHelper.getInstance().showSelfMicDialog(((FragmentActivity) activity).getSupportFragmentManager(), mic);
            }
        } else {
            if (!RoomManager.getInstance().isOnMic()) {
                if (listener != null){
                    listener.onApply(seatIndex);
                }
            }
        }
    }

    /**
     * Refreshes only the state icon and the speaking animation; name, avatar and points keep
     * whatever bindMic last set.
     */
    public void updateMicState(final MicVO mic) {
        if (!RoomManager.getInstance().isInRoom()){
            return;
        }
        this.mic = mic;
        MicState micState = MicState.valueOf(mic.getState());
        this.micState.setVisibility(micState.getGone());
        if (micState.getResId() != null) {
            this.micState.setImageResource(micState.getResId());
        } else {
            this.micState.setImageDrawable(null);
        }
        if (mic.isSpeaking()) {
            startSpeakingAnimation();
            // Clearing the flag makes one flagged MicVO start the animation once, not on every
            // later refresh.
            mic.setSpeaking(false);
        }


    }

    public void bindMic(MicVO mic) {
        if (!RoomManager.getInstance().isInRoom()){
            return;
        }
        this.mic = mic;
        if (mic.getUser() != null) {
            nobleImg.setVisibility(View.VISIBLE);
            avatar.setVisibility(View.GONE);
            nobleImg.showNoble(mic.getUser().getTxkUrl(),mic.getUser().getAvatar(),-1);
            name.setText(mic.getUser().getNickname());
            integral.setText(String.valueOf(mic.getLovePoint()));
            MicState micState = MicState.valueOf(mic.getState());
            this.micState.setVisibility(micState.getGone());
            if (micState.getResId() != null) {
                this.micState.setImageResource(micState.getResId());
            } else {
                this.micState.setImageDrawable(null);
            }
            if (mic.isSpeaking()) {
                startSpeakingAnimation();
                mic.setSpeaking(false);
            }

        } else {
            // Resets the fields an earlier occupant set, so a reused view shows no stale user.
            showEmptySeat();
        }
    }
    private void showEmptySeat(){
        expressionView.setVisibility(GONE);
        name.setText("虚位以待");
        integral.setText("0");
        micState.setVisibility(GONE);
        avatar.setVisibility(VISIBLE);
        avatar.setImageResource(R.drawable.ic_add_cirlce);
        nobleImg.setVisibility(GONE);
    }

    /**
     * Plays the speaking frames on the state icon. When they finish, the icon is hidden only if
     * the seat's state, read from mic at that moment, is HOLD or IDLE; for other states the icon
     * stays visible.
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
                    if (ALayoutChat.this.mic != null) {
                        MicState micState = MicState.valueOf(ALayoutChat.this.mic.getState());
                        if (micState == MicState.HOLD || micState == MicState.IDLE) {
                            ALayoutChat.this.micState.setVisibility(GONE);
                        }
                    }
                }
            };
            micState.setImageDrawable(callbackDrawable);
            callbackDrawable.start();
        }
    }

    /**
     * onMicClick compares this with the current user's id to choose which dialog to open.
     */
    public String getUserId() {
        if (mic != null && mic.getUser() != null) {
            return mic.getUser().getId();
        }
        return null;
    }

    public boolean hasUser() {
        return mic != null && mic.getUser() != null;
    }

    /**
     * Skips loading when the view field was not bound.
     */
    public void setExpression(String url) {
        if (expressionView != null) {
            expressionView.load(url);
        }
    }
}
