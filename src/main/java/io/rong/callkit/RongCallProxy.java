/*
 * Registers itself as the call client's call listener and received-call listener when the class is
 * first loaded. It then passes each call event on to two optional listeners: the call screen that
 * is open and the app-wide one. Every forwarding method calls the screen's listener first and the
 * app's second, and skips any that is null, so either can be set or cleared at any time. A ringing
 * call is not forwarded. Instead, an explicit intent for the audio or video screen is built and
 * started through the stored application context, so setContext must run before any incoming call
 * can show a screen.
 */
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.view.SurfaceView;

import com.meldatra.tmyl.comm.CallManager;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.IRongReceivedCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import java.util.HashMap;

/**
 * The one listener of the call client: hands each call event to the open call screen and to the
 * app's call manager, and opens the call screen when a call rings.
 */
public class RongCallProxy implements IRongCallListener, IRongReceivedCallListener {

    /**
     * Created during class initialisation, so the constructor's registration with the call client
     * runs once, the first time this class is used.
     */
    private static final RongCallProxy INSTANCE = new RongCallProxy();

    /**
     * Gets each forwarded event before the app's listener does.
     */
    private IRongCallListener mCallListener;
    /**
     * Gets each forwarded event after the screen's listener; it still hears events while no call
     * screen is open.
     */
    private IRongCallListener mAppCallListener;
    /**
     * Application context from setContext; while it is null, onReceivedCall returns without doing
     * anything.
     */
    private Context context;

    private RongCallProxy() {
        // After these two calls the client reports to this proxy; screens and the app attach
        // through the setters instead of to the client.
        RongCallClient.getInstance().setVoIPCallListener(this);
        RongCallClient.getInstance().setReceivedCallListener(this);
    }

    public static RongCallProxy getInstance() {
        return INSTANCE;
    }

    /** The call screen's listener (null when it closes). */
    public void setCallListener(IRongCallListener listener) {
        this.mCallListener = listener;
    }

    /** The app's listener; its context opens the call screen for an incoming call. */
    public void setmAppCallListener(IRongCallListener listener) {
        this.mAppCallListener = listener;
    }

    /** The context used to open the call screen of an incoming call. */
    public void setContext(Context context) {
        // Keeps the application context, not the caller's, so an activity passed in is not held
        // past its life; a null argument throws here.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onReceivedCall(RongCallSession session) {
        // Without a context no screen can be started, so the incoming call is dropped here and
        // neither listener hears of it.
        if (context == null) {
            return;
        }
        // Any media type other than AUDIO, such as VIDEO, picks the video screen's action.
        boolean audio = session.getMediaType() == RongCallCommon.CallMediaType.AUDIO;
        Intent intent = new Intent(audio ? RongCallKit.ACTION_SINGLE_AUDIO : RongCallKit.ACTION_SINGLE_VIDEO);
        // Setting the package keeps the action inside this app, so no other app's activity can
        // answer it.
        intent.setPackage(context.getPackageName());
        intent.putExtra("targetId", session.getTargetId());
        // SingleCallActivity.onCreate reads these extras back and passes mediaType and callAction
        // to valueOf, so they must stay exact enum constant names.
        intent.putExtra("mediaType", session.getMediaType().name());
        intent.putExtra("callAction", RongCallAction.ACTION_INCOMING_CALL.name());
        RongCallKit.startCallScreen(context, intent);
    }

    @Override
    public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
        if (mCallListener != null) mCallListener.onCallOutgoing(callSession, localVideo);
        if (mAppCallListener != null) mAppCallListener.onCallOutgoing(callSession, localVideo);
    }

    @Override
    public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
        if (mCallListener != null) mCallListener.onCallConnected(callSession, localVideo);
        if (mAppCallListener != null) mAppCallListener.onCallConnected(callSession, localVideo);
    }

    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        CallFloatBoxView.hideFloatBox(); // a minimised call ends there too
        CallManager.getInstance().setInCall(false); // and so does its state, with or without the call screen
        // Both listeners are told only after the float box is hidden and the in-call flag is
        // cleared, so either one reads the cleared state.
        if (mCallListener != null) mCallListener.onCallDisconnected(callSession, reason);
        if (mAppCallListener != null) mAppCallListener.onCallDisconnected(callSession, reason);
    }

    @Override
    public void onRemoteUserRinging(String userId) {
        if (mCallListener != null) mCallListener.onRemoteUserRinging(userId);
        if (mAppCallListener != null) mAppCallListener.onRemoteUserRinging(userId);
    }

    @Override
    public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
        // The same remote video view is handed to both listeners; the screen wraps it and places
        // it in its large preview.
        if (mCallListener != null) mCallListener.onRemoteUserJoined(userId, mediaType, userType, remoteVideo);
        if (mAppCallListener != null) mAppCallListener.onRemoteUserJoined(userId, mediaType, userType, remoteVideo);
    }

    @Override
    public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {
        if (mCallListener != null) mCallListener.onRemoteUserInvited(userId, mediaType);
        if (mAppCallListener != null) mAppCallListener.onRemoteUserInvited(userId, mediaType);
    }

    @Override
    public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
        if (mCallListener != null) mCallListener.onRemoteUserLeft(userId, reason);
        if (mAppCallListener != null) mAppCallListener.onRemoteUserLeft(userId, reason);
    }

    @Override
    public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {
        if (mCallListener != null) mCallListener.onMediaTypeChanged(userId, mediaType, video);
        if (mAppCallListener != null) mAppCallListener.onMediaTypeChanged(userId, mediaType, video);
    }

    @Override
    public void onError(RongCallCommon.CallErrorCode errorCode) {
        if (mCallListener != null) mCallListener.onError(errorCode);
        if (mAppCallListener != null) mAppCallListener.onError(errorCode);
    }

    @Override
    public void onRemoteCameraDisabled(String userId, boolean disabled) {
        if (mCallListener != null) mCallListener.onRemoteCameraDisabled(userId, disabled);
        if (mAppCallListener != null) mAppCallListener.onRemoteCameraDisabled(userId, disabled);
    }

    @Override
    public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {
        if (mCallListener != null) mCallListener.onRemoteMicrophoneDisabled(userId, disabled);
        if (mAppCallListener != null) mAppCallListener.onRemoteMicrophoneDisabled(userId, disabled);
    }

    @Override
    public void onNetworkSendLost(int lossRate, int delay) {
        if (mCallListener != null) mCallListener.onNetworkSendLost(lossRate, delay);
        if (mAppCallListener != null) mAppCallListener.onNetworkSendLost(lossRate, delay);
    }

    @Override
    public void onNetworkReceiveLost(String userId, int lossRate) {
        if (mCallListener != null) mCallListener.onNetworkReceiveLost(userId, lossRate);
        if (mAppCallListener != null) mAppCallListener.onNetworkReceiveLost(userId, lossRate);
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, int height, int width) {
        if (mCallListener != null) mCallListener.onFirstRemoteVideoFrame(userId, height, width);
        if (mAppCallListener != null) mAppCallListener.onFirstRemoteVideoFrame(userId, height, width);
    }

    @Override
    public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView surfaceView) {
        if (mCallListener != null) mCallListener.onRemoteUserPublishVideoStream(userId, streamId, tag, surfaceView);
        if (mAppCallListener != null) mAppCallListener.onRemoteUserPublishVideoStream(userId, streamId, tag, surfaceView);
    }

    @Override
    public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {
        if (mCallListener != null) mCallListener.onRemoteUserUnpublishVideoStream(userId, streamId, tag);
        if (mAppCallListener != null) mAppCallListener.onRemoteUserUnpublishVideoStream(userId, streamId, tag);
    }

    @Override
    public void onAudioLevelSend(String level) {
        if (mCallListener != null) mCallListener.onAudioLevelSend(level);
        if (mAppCallListener != null) mAppCallListener.onAudioLevelSend(level);
    }

    @Override
    public void onAudioLevelReceive(HashMap<String, String> levels) {
        // Both listeners get the same map instance, so a change the first one makes is seen by the
        // second.
        if (mCallListener != null) mCallListener.onAudioLevelReceive(levels);
        if (mAppCallListener != null) mAppCallListener.onAudioLevelReceive(levels);
    }
}
