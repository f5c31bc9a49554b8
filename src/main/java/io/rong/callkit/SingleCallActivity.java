/*
 * One-to-one call screen built in code. onCreate creates the views, registers with RongCallProxy
 * as the screen listener, registers a headset receiver, and then branches on the callAction extra:
 * it starts an outgoing call, rings for an incoming one, or restores a call for any other action.
 * After that, proxy events drive the state: onCallOutgoing starts the outgoing ring,
 * onCallConnected stops it and starts a once-a-second timer on the main-thread handler,
 * onRemoteUserJoined places the videos, and onCallDisconnected stops everything and finishes a
 * second later. The ring player, the ticker and the receiver are the resources held, and onDestroy
 * releases all three.
 */
package io.rong.callkit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import io.rong.callkit.util.CallKitUtils;
import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import java.util.HashMap;

/**
 * The one-to-one call screen: starts, rings, answers and ends the call through the call client and
 * lays out the video previews (large: the other side, small: this user). The app's screen extends
 * it and fills in the user info and buttons.
 * Extras: "callAction" (RongCallAction name), "targetId", "mediaType" (CallMediaType name).
 */
public class SingleCallActivity extends FragmentActivity implements IRongCallListener {

    /**
     * Message code the handler answers by hiding the user info and buttons.
     */
    public static final int EVENT_FULL_SCREEN = 1;

    /**
     * The call client's session; null until an outgoing, incoming or restored call supplies one.
     */
    protected RongCallSession callSession;
    /**
     * VIDEO is used when the intent has no mediaType extra; the session or onMediaTypeChanged can
     * replace it later.
     */
    protected RongCallCommon.CallMediaType mediaType = RongCallCommon.CallMediaType.VIDEO;
    protected String targetId;
    /**
     * Set once the call is gone or ending; after that a hang-up tap only closes the screen and
     * does not ask the client again.
     */
    protected boolean isFinishing;
    protected boolean isDestroyed;
    /**
     * Local toggles that the mute and hand-free buttons push to the client; onMinimizeClick
     * carries them through the float box bundle.
     */
    protected boolean muted;
    protected boolean handFree;
    /**
     * Changed only by hideVideoCallInformation and showVideoCallInformation.
     */
    public boolean isInformationShow;

    protected LayoutInflater inflater;
    /**
     * The large container holds the remote video and the small one holds this user's video.
     */
    public FrameLayout mLPreviewContainer;
    public FrameLayout mSPreviewContainer;
    public ViewGroup mUserInfoContainer;
    protected FrameLayout mButtonContainer;
    protected TextView mConnectionStateTextView;
    protected SurfaceView mLocalVideo;
    /**
     * One params object reused for every remote view placed in the large container.
     */
    public FrameLayout.LayoutParams mLargeLayoutParams;

    /**
     * Bound to the main looper, so the ticker, the delayed finish and the full-screen message all
     * run on the UI thread and may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EVENT_FULL_SCREEN) {
                hideVideoCallInformation();
            }
        }
    };

    /**
     * Looping ring; it is non-null only between startRing and stopRing.
     */
    private MediaPlayer ringPlayer;
    /**
     * Wall-clock milliseconds when the call became active; the ticker counts from here.
     */
    private long connectedAt;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            // Example: 125,400 ms since connecting gives 125 s, shown as 02:05. Minutes are not
            // capped at an hour, so 3,725 s shows as 62:05.
            long seconds = (now - connectedAt) / 1000;
            mConnectionStateTextView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            checkSendGiftHint(now);
            // Reschedules itself every second; it stops only when removed from the handler, in
            // cancelTime or realOnDestroy.
            handler.postDelayed(this, 1000);
        }
    };

    //耳机插拔时切换听筒/扬声器
    private final BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // The plug broadcast's state extra is 0 when the headset is unplugged. The
                // loudspeaker is turned on only then and only for a video call; an audio call, or
                // any call with a headset plugged in, gets the speaker turned off.
                audioManager.setSpeakerphoneOn(intent.getIntExtra("state", 0) == 0 && mediaType == RongCallCommon.CallMediaType.VIDEO);
            }
        }
    };
    /**
     * Guards unregisterReceiver, which throws for a receiver that is not registered, so a second
     * unregister is skipped.
     */
    private boolean headsetReceiverRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        // Built before the listener and receiver are registered, so the containers exist before
        // any event can reach them.
        setContentView(buildContentView());
        RongCallProxy.getInstance().setCallListener(this);
        // ACTION_HEADSET_PLUG is a sticky broadcast, so the receiver also gets the current plug
        // state soon after registering, not only on later changes.
        registerReceiver(headsetPlugReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        headsetReceiverRegistered = true;

        Intent intent = getIntent();
        String type = intent.getStringExtra("mediaType");
        if (type != null) {
            // valueOf throws for a name that is not a CallMediaType constant.
            mediaType = RongCallCommon.CallMediaType.valueOf(type);
        }
        targetId = intent.getStringExtra("targetId");
        // Runs before the call starts, so the volume keys control the call stream from the first
        // ring.
        audioVideoConfig();

        // valueOf throws when the callAction extra is missing or is not a RongCallAction name, so
        // every launcher must set it.
        RongCallAction action = RongCallAction.valueOf(intent.getStringExtra("callAction"));
        // the ringing call's price, hang-up and (for an incoming call only) answer
        mButtonContainer.addView(inflater.inflate(R.layout.rc_voip_call_bottom_ringing_button_layout, mButtonContainer, false));
        mButtonContainer.findViewById(R.id.rc_voip_call_answer_btn).setVisibility(action == RongCallAction.ACTION_INCOMING_CALL ? View.VISIBLE : View.GONE);
        if (action == RongCallAction.ACTION_OUTGOING_CALL) {
            // This only asks the client; the session and the local video arrive later in
            // onCallOutgoing.
            RongCallClient.getInstance().startCall(targetId, mediaType);
        } else if (action == RongCallAction.ACTION_INCOMING_CALL) {
            // When the client has a session, it overrides the intent's targetId and mediaType;
            // when it has none, the intent's values stay.
            callSession = RongCallClient.getInstance().getCallSession();
            if (callSession != null) {
                targetId = callSession.getTargetId();
                mediaType = callSession.getMediaType();
            }
            onIncomingCallRinging();
        } else {
            // Any other action restores the call from the extras that come with the intent.
            onRestoreFloatBox(intent.getExtras());
        }
    }

    private View buildContentView() {
        // Children are added back to front: large preview, small preview, user info, state text
        // and buttons, so each later one draws on top of the earlier ones.
        FrameLayout root = new FrameLayout(this);
        mLPreviewContainer = new FrameLayout(this);
        root.addView(mLPreviewContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLargeLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Example: at density 2.0 the small preview is 240 px wide and 320 px tall (240 * 4 / 3),
        // pinned to the top end corner.
        int smallWidth = (int) (120 * getResources().getDisplayMetrics().density);
        mSPreviewContainer = new FrameLayout(this);
        FrameLayout.LayoutParams smallParams = new FrameLayout.LayoutParams(smallWidth, smallWidth * 4 / 3, android.view.Gravity.TOP | android.view.Gravity.END);
        root.addView(mSPreviewContainer, smallParams);

        // Inflated with root only for its layout params, then added on top of the previews.
        mUserInfoContainer = (ViewGroup) inflater.inflate(R.layout.activity_s_single_call, root, false);
        root.addView(mUserInfoContainer);

        mConnectionStateTextView = new TextView(this);
        mConnectionStateTextView.setText(R.string.rc_voip_call_waiting);
        root.addView(mConnectionStateTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));

        mButtonContainer = new FrameLayout(this);
        root.addView(mButtonContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        return root;
    }

    /** Audio set-up before the call starts; the app's screen adds its own. */
    public void audioVideoConfig() {
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    /** The call rings here: plays the incoming ring until it is answered or ends. */
    public void onIncomingCallRinging() {
        startRing(R.raw.voip_incoming_ring);
    }

    /** A call comes back to the screen (from the float box or a new intent). */
    public void onRestoreFloatBox(Bundle bundle) {
        // State comes from the client's live session, not the intent; with no session the call is
        // over and the screen closes at once.
        callSession = RongCallClient.getInstance().getCallSession();
        if (callSession == null) {
            isFinishing = true;
            finish();
            return;
        }
        mediaType = callSession.getMediaType();
        targetId = callSession.getTargetId();
        // These read the toggles from the bundle that onMinimizeClick built.
        muted = bundle.getBoolean("muted");
        handFree = bundle.getBoolean("handFree");
        // An active time of 0 means the call never connected, so a call still ringing comes back
        // with no previews and no timer.
        if (callSession.getActiveTime() != 0) {
            // Counting from the session's own active time keeps the shown duration continuous
            // across minimising.
            connectedAt = callSession.getActiveTime();
            mLocalVideo = callSession.getLocalVideo();
            changeToConnectedState(callSession.getTargetId(), mediaType, 1, callSession.getRemoteVideo());
            if (mediaType == RongCallCommon.CallMediaType.AUDIO) {
                onCallConnectedAudioBtnLayoutChange();
                mButtonContainer.findViewById(R.id.rc_voip_call_mute_btn).setSelected(muted);
                mButtonContainer.findViewById(R.id.rc_voip_handfree_btn).setSelected(handFree);
            }
            handler.post(ticker);
        }
    }

    public void onReceiveBtnClick(View view) {
        // The ring stops first; with no session nothing else happens and the screen stays open.
        stopRing();
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        if (session != null) {
            RongCallClient.getInstance().acceptCall(session.getCallId());
        }
    }

    public void onHangupBtnClick(View view) {
        stopRing();
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        // With no session, or a call already ending, the screen just closes; otherwise it stays
        // until onCallDisconnected finishes it.
        if (session == null || isFinishing) {
            finish();
            return;
        }
        RongCallClient.getInstance().hangUpCall(session.getCallId());
    }

    /** Turns this user's microphone off or on again; the button shows it off while selected. */
    public void onMuteButtonClick(View view) {
        muted = !muted;
        // The client gets the opposite of muted: muted true disables local audio.
        RongCallClient.getInstance().setEnableLocalAudio(!muted);
        view.setSelected(muted);
    }

    /** Puts the call's sound on the loudspeaker or back on the earpiece. */
    public void onHandFreeButtonClick(View view) {
        handFree = !handFree;
        RongCallClient.getInstance().setEnableSpeakerphone(handFree);
        view.setSelected(handFree);
    }

    /**
     * Leaves the screen with the call going on: the float box over the app brings it back (onRestoreFloatBox). Without
     * the right to draw over the app, the system page that gives it opens first.
     */
    public void onMinimizeClick(View view) {
        // After opening the settings page this returns; the user must tap minimise again once the
        // right is granted.
        if (!Settings.canDrawOverlays(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("muted", muted);
        bundle.putBoolean("handFree", handFree);
        // The flag and float box are set before finish(), so the call is shown in the box once the
        // screen is gone.
        setShouldShowFloat(true);
        CallFloatBoxView.showFloatBox(this, bundle);
        finish();
    }

    public void onSwitchCameraClick(View view) {
        RongCallClient.getInstance().switchCamera(0, false, null);
    }

    public void hideVideoCallInformation() {
        isInformationShow = false;
        mUserInfoContainer.setVisibility(View.GONE);
        mButtonContainer.setVisibility(View.GONE);
    }

    public void showVideoCallInformation() {
        isInformationShow = true;
        mUserInfoContainer.setVisibility(View.VISIBLE);
        mButtonContainer.setVisibility(View.VISIBLE);
    }

    /** The call is connected: the waiting text goes and the previews take the screen. */
    protected void changeToConnectedState(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
        // The state text stays visible because the ticker writes the call time into it.
        mConnectionStateTextView.setVisibility(View.VISIBLE);
        // An audio call changes no views here; its layout comes from
        // onCallConnectedAudioBtnLayoutChange.
        if (mediaType == RongCallCommon.CallMediaType.VIDEO) {
            if (remoteVideo != null) {
                // Cleared first, so a second join or a restore replaces the view instead of
                // stacking another one.
                mLPreviewContainer.removeAllViews();
                mLPreviewContainer.addView(new CallBlurFrameLayout(this, remoteVideo, false), mLargeLayoutParams);
            }
            if (mLocalVideo != null) {
                mSPreviewContainer.removeAllViews();
                mSPreviewContainer.addView(new CallBlurFrameLayout(this, mLocalVideo, false));
            }
        }
    }

    /** The buttons of a connected voice call (called when it connects); the app's screen lays them out. */
    protected void onCallConnectedAudioBtnLayoutChange() {
    }

    /** Called every second of a connected call with the current time. */
    protected void checkSendGiftHint(long now) {
    }

    protected void stopRing() {
        if (ringPlayer != null) {
            // Released and nulled, so a repeated stopRing does nothing and startRing can create a
            // fresh player.
            ringPlayer.stop();
            ringPlayer.release();
            ringPlayer = null;
        }
    }

    private void startRing(int rawId) {
        // Any ring already playing stops first, so there is never more than one player.
        stopRing();
        // MediaPlayer.create returns null when the sound cannot be prepared; the call then goes on
        // without a ring.
        ringPlayer = MediaPlayer.create(this, rawId);
        if (ringPlayer != null) {
            ringPlayer.setLooping(true);
            ringPlayer.start();
        }
    }

    protected void unRegisterHeadsetplugReceiver() {
        if (headsetReceiverRegistered) {
            // The flag is cleared before the call, so a second entry skips it.
            headsetReceiverRegistered = false;
            unregisterReceiver(headsetPlugReceiver);
        }
    }

    protected void setShouldShowFloat(boolean shouldShowFloat) {
        // Static flag shared with the float box, outside this activity's life.
        CallKitUtils.shouldShowFloat = shouldShowFloat;
    }

    protected void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** Runs the task a moment later, after the call's last messages are shown. */
    protected void postRunnableDelay(Runnable runnable) {
        // Posted on the main handler, so realOnDestroy's removeCallbacksAndMessages drops it if
        // the screen is destroyed first.
        handler.postDelayed(runnable, 1000);
    }

    /** Stops the call timer. */
    protected void cancelTime() {
        handler.removeCallbacks(ticker);
    }

    @Override
    public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
        this.callSession = callSession;
        this.mLocalVideo = localVideo;
        // The outgoing ring loops until connect, join, hang-up, disconnect or destroy stops it.
        startRing(R.raw.voip_outgoing_ring);
    }

    @Override
    public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
        this.callSession = callSession;
        // Keeps the local video from onCallOutgoing when the connect event carries none.
        if (localVideo != null) {
            this.mLocalVideo = localVideo;
        }
        stopRing();
        if (callSession.getMediaType() == RongCallCommon.CallMediaType.AUDIO) {
            // the connected call's buttons take over from answer and hang-up
            onCallConnectedAudioBtnLayoutChange();
        }
        CallKitUtils.callConnected = true;
        // An active time of 0 falls back to the current time.
        connectedAt = callSession.getActiveTime() != 0 ? callSession.getActiveTime() : System.currentTimeMillis();
        // Removed before posting, so a repeated connect event or an earlier restore does not leave
        // two tickers that each tick every second.
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    @Override
    public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
        stopRing();
        // The remote video arrives only with the join event, so the previews are placed here and
        // not on connect.
        changeToConnectedState(userId, mediaType, userType, remoteVideo);
    }

    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        stopRing();
        cancelTime();
        CallKitUtils.callConnected = false;
        // Set before the delayed finish, so a hang-up tap during that second only closes the
        // screen.
        isFinishing = true;
        postRunnableDelay(this::finish);
    }

    @Override
    public void onRemoteUserRinging(String userId) {
    }

    @Override
    public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {
    }

    @Override
    public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
    }

    @Override
    public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {
        // Only the field changes: the headset receiver reads it, and the previews are not rebuilt.
        this.mediaType = mediaType;
    }

    @Override
    public void onError(RongCallCommon.CallErrorCode errorCode) {
    }

    @Override
    public void onRemoteCameraDisabled(String userId, boolean disabled) {
    }

    @Override
    public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {
    }

    @Override
    public void onNetworkSendLost(int lossRate, int delay) {
    }

    @Override
    public void onNetworkReceiveLost(String userId, int lossRate) {
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, int height, int width) {
    }

    @Override
    public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView surfaceView) {
    }

    @Override
    public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {
    }

    @Override
    public void onAudioLevelSend(String level) {
    }

    @Override
    public void onAudioLevelReceive(HashMap<String, String> levels) {
    }

    /** Releases what the screen holds; runs once from onDestroy. */
    protected void realOnDestroy() {
        stopRing();
        cancelTime();
        unRegisterHeadsetplugReceiver();
        // Drops any delayed finish or full-screen message still queued, so none of them runs on a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        // Set first, so an override of realOnDestroy can already see it.
        isDestroyed = true;
        realOnDestroy();
        super.onDestroy();
    }
}
