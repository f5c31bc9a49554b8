/*
 * Shows an incoming call invitation as an undimmed, non-focusable window pinned to the top centre
 * of the screen, sized by screen orientation. setInvitation must be called before the view is
 * created, because onViewCreated reads the message to fill the views, starts the countdown, the
 * ringing and the vibration. A button click starts a call through CallManager and then dismisses.
 * Both dismiss paths share the same cleanup of the timer, the media player, the audio settings and
 * the vibrator, and each step checks for null so running it twice does no harm.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.helper.CountDownTimer;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.message.content.CallInvitationPopupMsg;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.rong.imkit.widget.DrawableTextView;

import java.io.IOException;

import top.androidman.SuperButton;
import top.androidman.SuperConstraintLayout;

/**
 * Floating call invitation shown at the top of the screen. While it is showing, AppManager
 * popups are switched off; dismissing the dialog turns them back on. The dialog rings and vibrates
 * until it times out, is closed or a call is started.
 */
public class CallInvitationPopupDialog extends BaseDialog {

    /**
     * Filled in by the binding class once the layout is inflated, and set back to null by its
     * unbind.
     */
    @BindView(R.id.call_invitation_close)
    ImageView callInvitationClose;
    @BindView(R.id.call_invitation_avatar)
    ImageView callInvitationAvatar;
    @BindView(R.id.call_invitation_price)
    SuperButton callInvitationPrice;
    @BindView(R.id.call_invitation_name)
    TextView callInvitationName;
    @BindView(R.id.call_invitation_type)
    SuperButton callInvitationType;
    @BindView(R.id.call_invitation_space)
    Space callInvitationSpace;
    @BindView(R.id.call_invitation_video_private_iv)
    ImageView callInvitationVideoPrivateIv;
    @BindView(R.id.call_invitation_video_private_tv1)
    TextView callInvitationVideoPrivateTv1;
    @BindView(R.id.call_invitation_video_private_tv2)
    TextView callInvitationVideoPrivateTv2;
    @BindView(R.id.call_invitation_video_private)
    ConstraintLayout callInvitationVideoPrivate;
    @BindView(R.id.call_invitation_video_public_iv)
    ImageView callInvitationVideoPublicIv;
    @BindView(R.id.call_invitation_video_public_tv1)
    TextView callInvitationVideoPublicTv1;
    @BindView(R.id.call_invitation_video_public_tv2)
    TextView callInvitationVideoPublicTv2;
    @BindView(R.id.call_invitation_video_public)
    ConstraintLayout callInvitationVideoPublic;
    @BindView(R.id.call_invitation_audio_call)
    DrawableTextView callInvitationAudioCall;
    @BindView(R.id.call_invitation_hint)
    TextView callInvitationHint;
    @BindView(R.id.call_invitation_content)
    SuperConstraintLayout callInvitationContent;

    /**
     * Set to null on the first dismissAllowingStateLoss or onDismiss, so a later dismiss skips cancelling it.
     */
    private CountDownTimer waitTimer = new CountDownTimer();

    /**
     * Held only in memory and never saved to a Bundle, so it is null unless setInvitation ran
     * before the view was created.
     */
    private CallInvitationPopupMsg invitation;
    private Vibrator mVibrator;
    /**
     * Written as a side effect of getDialogWidth, which applyWindowParams calls.
     */
    private int layoutWidth;
    /**
     * Created lazily by initMp and reset, not released, by stopRing, so a later startRinging can
     * give it a new data source.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Set while the ringing has changed the device's audio settings; stopRing gives them back,
     * with the voice-call volume saved before it was changed.
     */
    private AudioManager mAudioManager;
    private int mVoiceCallVolume;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_call_invitation_popup;
    }

    @Override
    protected int getDialogWidth() {
        // Landscape uses a fixed 330dp. Portrait uses the screen width less 30dp, for example
        // 1080px at density 3 gives 1080 - 90 = 990px, which leaves 15dp on each side once
        // centred.
        if (DensityUtil.getScreenWidth(getActivity()) > DensityUtil.getScreenHeight(getActivity())) {
            layoutWidth = DensityUtil.dp2px(getActivity(), 330);
        } else {
            layoutWidth = DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 30);
        }
        return layoutWidth;
    }


    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER_HORIZONTAL | Gravity.TOP;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.ACPLDialog_Dim);
        // Popups are turned off here, before any view exists, so the onViewCreated path that
        // dismisses at once must still turn them back on, and it does through
        // dismissAllowingStateLoss.
        AppManager.getInstance().setPopupAllowed(false);
    }

    @Override
    protected void applyWindowParams(boolean isFullscreen) {
        Window window = getDialog().getWindow();
        // A transparent window background means only the layout content is drawn. A dimAmount of 0
        // leaves the screen below fully visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = getDialogGravity();
        windowParams.width = getDialogWidth();
        windowParams.height = getDialogHeight();
        windowParams.dimAmount = 0.0f;
        // A non-focusable window also lets touches outside it reach the activity underneath, so
        // the screen stays usable while the popup shows.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setAttributes(windowParams);
    }


    public void setInvitation(CallInvitationPopupMsg invitation) {
        this.invitation = invitation;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dismissing here still runs the full cleanup. Nothing has started yet, so only the popup
        // flag changes.
        if (invitation == null) {
            dismissAllowingStateLoss();
            return;
        }
        // A voice call shows only the audio button. A video call always shows the public button
        // and shows the private button only when the message enables it.
        if (invitation.getCallType() == CallType.VOICE_CALL) {
            callInvitationVideoPrivate.setVisibility(View.GONE);
            callInvitationVideoPublic.setVisibility(View.GONE);
            callInvitationAudioCall.setVisibility(View.VISIBLE);
            callInvitationType.setText("邀你语音通话");
        } else {
            callInvitationVideoPrivate.setVisibility(invitation.isEnablePrivateCall()?View.VISIBLE:View.GONE);
            callInvitationVideoPublic.setVisibility(View.VISIBLE);
            callInvitationAudioCall.setVisibility(View.GONE);
            callInvitationType.setText("邀你视频通话");
        }

        ImageLoader.load(invitation.getSenderAvatar(), callInvitationAvatar);
        // A null age gives an empty string, so the name is followed by a single trailing space.
        String age = invitation.getSenderAge() != null ? invitation.getSenderAge() + "岁" : "";
        callInvitationName.setText(invitation.getSenderName() + " " + age);
        // A null price is shown as the free-call style, with an empty icon on a white background.
        // Any other value is shown as text beside the coin icon.
        if (invitation.getCallPrice() == null) {
            callInvitationPrice.setTextColor(Color.parseColor("#F17D00"));
            callInvitationPrice.setNormalColor(Color.WHITE);
            callInvitationPrice.setIcon(getContext().getDrawable(R.drawable.empty_drawable));
            callInvitationPrice.setText("免费通话");
        } else {
            callInvitationPrice.setTextColor(Color.WHITE);
            callInvitationPrice.setNormalColor(Color.TRANSPARENT);
            callInvitationPrice.setIcon(getContext().getDrawable(R.drawable.ic_coin_my_info_v1));
            callInvitationPrice.setText((invitation.getCallPrice() + ""));
        }
        callInvitationHint.setText(invitation.getExDesc() + "");

        // The countdown text is updated only on voice calls. The view null check covers ticks that
        // arrive after the binding has cleared the fields. When the timer completes it dismisses,
        // and that also stops the ring and the vibration.
        waitTimer.start(invitation.getInviteWaitTime(), new CountDownTimer.TickListener() {
            @Override
            public void onTick(Long time) {

                if (invitation != null && callInvitationAudioCall != null && invitation.getCallType() == CallType.VOICE_CALL) {
                    callInvitationAudioCall.setText("立即通话(" + time + "s)");
                }
            }

            @Override
            public void onComplete() {
                dismissAllowingStateLoss();
            }
        });
        // Ringing may skip itself during a room or a call, but vibration always starts.
        startRinging();
        startVibrator();
    }

    @OnClick({R.id.call_invitation_close, R.id.call_invitation_video_private,
            R.id.call_invitation_video_public, R.id.call_invitation_audio_call})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.call_invitation_audio_call:
                CallManager.getInstance().startCall(getActivity(), invitation.getSenderId(), CallType.VOICE_CALL, CallSource.CALL_INVITE_POPUP,false);
                break;
            case R.id.call_invitation_video_private:
                CallManager.getInstance().startCall(getActivity(), invitation.getSenderId(), CallType.VIDEO_CALL, CallSource.CALL_INVITE_POPUP,true);
                break;
            case R.id.call_invitation_video_public:
                CallManager.getInstance().startCall(getActivity(), invitation.getSenderId(), CallType.VIDEO_CALL, CallSource.CALL_INVITE_POPUP,false);
                break;
            default:
                break;
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        AppManager.getInstance().setPopupAllowed(true);
        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }
        stopRing();
        stopVibrator();
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Repeats the cleanup for dismissals that do not go through the override above. The null
        // checks and the nulling of mAudioManager keep a second run from restoring the audio
        // twice.
        super.onDismiss(dialog);
        AppManager.getInstance().setPopupAllowed(true);
        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }
        stopRing();
        stopVibrator();
    }

    /**
     * The prepared listener is attached only once, when the player is created, so every later
     * prepareAsync on the reused player still ends in looping playback.
     */
    private void initMp() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(mp -> {
                startLooping(mp);
            });
        }
    }

    /**
     * Static, so the callback holds no reference to the dialog. start throws IllegalStateException
     * if the player has left the prepared state by the time the callback runs, and that is logged
     * here instead of crashing.
     */
    private static void startLooping(MediaPlayer mp) {
        try {
            if (mp != null) {
                mp.setLooping(true);
                mp.start();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Logger.e("setOnPreparedListener Error!");
        }
    }

    public void startRinging() {
        // Returning before any audio change leaves mAudioManager null, so stopRing will not touch
        // the settings of a room or a call that is running.
        if (RoomManager.getInstance().isInRoom() || CallManager.getInstance().isInCall()) {
            Logger.d(String.format("give up ringing,is in room = %b,is in call = %b",
                    RoomManager.getInstance().isInRoom(), CallManager.getInstance().isInCall()));
            return;
        }
        AssetFileDescriptor afd = null;
        try {
            initMp();
            // MediaPlayer allows the descriptor to be closed as soon as setDataSource returns.
            afd = getResources().openRawResourceFd(R.raw.dialing_call_media);
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // Both branches route the ring through the voice-call stream, so the voice-call volume
            // is the one saved and changed below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).build();
                mMediaPlayer.setAudioAttributes(attributes);
            } else {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }
            // Returns at once, and playback begins later in the prepared listener set in initMp.
            mMediaPlayer.prepareAsync();
            // Switches the device to speakerphone in communication mode and sets voice-call volume
            // to 5. stopRing restores these global audio settings.
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            // The current volume is read before it is overwritten so stopRing can restore it. A
            // flags value of 0 sets the volume without showing any volume UI.
            if (audioManager != null) {
                mAudioManager = audioManager;
                mVoiceCallVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 5,
                        0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Logger.e("---ringing Error---" + e.getMessage());
        }
    }

    @SuppressLint("MissingPermission")
    private void stopRing() {
        try {
            // stop is called only while playing. reset works from any state and returns the player
            // to idle, which is what the next setDataSource needs.
            if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            if (null != mMediaPlayer) {
                mMediaPlayer.reset();
            }
            // Gives back the audio settings the ringing changed, unless a room or a call has taken
            // the audio over since.
            if (null != mAudioManager && !RoomManager.getInstance().isInRoom() && !CallManager.getInstance().isInCall()) {
                // When the room or call check fails, mAudioManager stays set, so a later stopRing
                // can still restore the saved values.
                mAudioManager.setMode(AudioManager.MODE_NORMAL);
                mAudioManager.setSpeakerphoneOn(false);
                mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mVoiceCallVolume, 0);
                mAudioManager = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.e("stopRing error=" + ex.getMessage());
        }
    }

    /**
     * 震动开启和震动规律的设置
     */
    private void startVibrator() {
        // The vibrator is looked up once and cached. A repeat call cancels the running pattern
        // before starting again, so patterns do not stack.
        if (mVibrator == null) {
            mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        } else {
            mVibrator.cancel();
        }
        //停500毫秒、震1000毫秒，从下标0开始循环
        mVibrator.vibrate(new long[]{500, 1000}, 0);
    }

    private void stopVibrator() {
        // The vibrator is null if the dialog is dismissed before onViewCreated reaches
        // startVibrator, for example when invitation is null.
        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }

}
