// Stand-in for RongCloud CallLib (call service, not available here): the calls between the hub's users. Each call has
// a caller and a callee; this client acts for the IM-connected user and tells the call listener what happens to that
// user's side (outgoing or ringing, connected, disconnected). The other side's client acts through the *As methods;
// a call to a user who is not connected rings when that user connects. No media flows: a video call's local and
// remote views are blank SurfaceViews.
package io.rong.calllib;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import cn.rongcloud.rtc.api.RCRTCConfig;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private IRongCallListener listener;
    private IRongReceivedCallListener receivedCallListener;
    private IVideoFrameListener frameListener;
    private RCRTCConfig.Builder rtcConfig;
    private int cameraId = 1;

    /** A call between two users: each side's view of it, and whether the callee's client has rung. */
    private static final class Call {
        final RongCallSession callerSide, calleeSide;
        boolean rung;

        Call(RongCallSession callerSide, RongCallSession calleeSide) {
            this.callerSide = callerSide;
            this.calleeSide = calleeSide;
        }

        RongCallSession sideOf(String userId) {
            return userId == null ? null : userId.equals(callerSide.getSelfUserId()) ? callerSide
                    : userId.equals(calleeSide.getSelfUserId()) ? calleeSide : null;
        }
    }

    private final List<Call> calls = new ArrayList<>();

    private RongCallClient() {
        RongIMClient.getInstance().addConnectedHook(this::ringWaitingCall);
    }

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    private void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    private static String self() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public void setVoIPCallListener(IRongCallListener listener) {
        this.listener = listener;
    }

    public void setReceivedCallListener(IRongReceivedCallListener listener) {
        receivedCallListener = listener;
    }

    /** A new server: no call is running. */
    public synchronized void reset() {
        calls.clear();
    }

    /** The connected user's side of the call that user is in, or null. */
    public synchronized RongCallSession getCallSession() {
        Call call = callOf(self());
        return call == null ? null : call.sideOf(self());
    }

    private Call callOf(String userId) {
        for (Call call : calls) {
            if (call.sideOf(userId) != null) {
                return call;
            }
        }
        return null;
    }

    private Call call(String callId) {
        for (Call call : calls) {
            if (call.callerSide.getCallId().equals(callId)) {
                return call;
            }
        }
        return null;
    }

    /** A blank view for a video call (no camera or peer here); none for a voice call. */
    private static SurfaceView video(RongCallSession session) {
        Context context = RongIM.getContext();
        return session.getMediaType() == RongCallCommon.CallMediaType.VIDEO && context != null ? new SurfaceView(context) : null;
    }

    /** The connected user calls {@code targetId}; the listener hears onCallOutgoing, then the callee rings. */
    public void startCall(String targetId, RongCallCommon.CallMediaType mediaType) {
        startCallAs(self(), targetId, mediaType);
    }

    /**
     * {@code callerId}'s client calls {@code targetId} (either may be the connected user); a caller already in a call
     * makes no call, and a call to a user who is in another call ends at once with the busy reason.
     */
    public void startCallAs(String callerId, String targetId, RongCallCommon.CallMediaType mediaType) {
        final Call call;
        final boolean busy;
        synchronized (this) {
            if (callerId == null || callOf(callerId) != null) {
                return;
            }
            busy = callOf(targetId) != null;
            String callId = UUID.randomUUID().toString();
            long now = System.currentTimeMillis();
            call = new Call(new RongCallSession(callId, targetId, callerId, callerId, mediaType),
                    new RongCallSession(callId, callerId, callerId, targetId, mediaType));
            call.callerSide.setStartTime(now);
            call.calleeSide.setStartTime(now);
            if (busy) {
                call.callerSide.setEndTime(now);
            } else {
                calls.add(call);
            }
        }
        if (callerId.equals(self())) {
            onMain(() -> {
                if (listener != null) {
                    listener.onCallOutgoing(call.callerSide, video(call.callerSide));
                    if (!busy) {
                        listener.onRemoteUserRinging(targetId);
                    }
                }
            });
            if (busy) {
                // the service's answer comes after the call went out
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (listener != null) {
                        listener.onCallDisconnected(call.callerSide, RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE);
                    }
                });
            }
        }
        ringWaitingCall(self());
    }

    /** The callee's client rings once that user is connected: the call screen opens through the received-call listener. */
    private void ringWaitingCall(String userId) {
        final RongCallSession ringing;
        synchronized (this) {
            Call call = callOf(userId);
            if (call == null || call.rung || call.calleeSide != call.sideOf(userId)) {
                return;
            }
            call.rung = true;
            ringing = call.calleeSide;
        }
        onMain(() -> {
            if (receivedCallListener != null) {
                receivedCallListener.onReceivedCall(ringing);
            }
        });
    }

    /** The connected user answers the call ringing for them: the call is connected on both sides. */
    public void acceptCall(String callId) {
        acceptCallAs(self(), callId);
    }

    /** {@code userId}'s client answers the call ringing for that user. */
    public void acceptCallAs(String userId, String callId) {
        final Call call;
        synchronized (this) {
            Call found = call(callId);
            if (found == null || found.calleeSide != found.sideOf(userId) || found.calleeSide.getActiveTime() != 0) {
                return;
            }
            call = found;
            long now = System.currentTimeMillis();
            call.callerSide.setActiveTime(now);
            call.calleeSide.setActiveTime(now);
        }
        final RongCallSession mine = call.sideOf(self());
        if (mine != null) {
            onMain(() -> {
                mine.setVideos(video(mine), video(mine));
                if (listener != null) {
                    listener.onCallConnected(mine, mine.getLocalVideo());
                    listener.onRemoteUserJoined(mine.getTargetId(), mine.getMediaType(), 1, mine.getRemoteVideo());
                }
            });
        }
    }

    /** The connected user ends the call: before it is answered that is a cancel (caller) or reject (callee). */
    public void hangUpCall(String callId) {
        hangUpCallAs(self(), callId);
    }

    /** {@code userId}'s client ends the call; the other side hears the REMOTE_ reason. */
    public void hangUpCallAs(String userId, String callId) {
        RongCallCommon.CallDisconnectedReason reason;
        synchronized (this) {
            Call call = call(callId);
            RongCallSession side = call == null ? null : call.sideOf(userId);
            if (side == null) {
                return;
            }
            reason = side.getActiveTime() != 0 ? RongCallCommon.CallDisconnectedReason.HANGUP
                    : side == call.callerSide ? RongCallCommon.CallDisconnectedReason.CANCEL : RongCallCommon.CallDisconnectedReason.REJECT;
        }
        end(userId, callId, reason);
    }

    /** Ends the connected user's call for the given reason (a REMOTE_ reason when the other side ended it). */
    public void end(String callId, final RongCallCommon.CallDisconnectedReason reason) {
        String me = self();
        RongCallSession mine = getCallSession();
        boolean remote = reason.name().startsWith("REMOTE_");
        end(remote && mine != null ? mine.getTargetId() : me, callId,
                remote ? RongCallCommon.CallDisconnectedReason.valueOf(reason.name().substring(7)) : reason);
    }

    private void end(String userId, String callId, RongCallCommon.CallDisconnectedReason reason) {
        final Call call;
        synchronized (this) {
            call = call(callId);
            if (call == null || call.sideOf(userId) == null) {
                return;
            }
            calls.remove(call);
            long now = System.currentTimeMillis();
            call.callerSide.setEndTime(now);
            call.calleeSide.setEndTime(now);
        }
        final RongCallSession mine = call.sideOf(self());
        if (mine == null) {
            return;
        }
        final RongCallCommon.CallDisconnectedReason heard = mine.getSelfUserId().equals(userId) ? reason : remote(reason);
        setEnableLocalAudio(true);
        setEnableSpeakerphone(false);
        onMain(() -> {
            if (listener != null) {
                listener.onCallDisconnected(mine, heard);
            }
        });
    }

    /** The other side's view of the reason, where it has one. */
    private static RongCallCommon.CallDisconnectedReason remote(RongCallCommon.CallDisconnectedReason reason) {
        for (RongCallCommon.CallDisconnectedReason r : RongCallCommon.CallDisconnectedReason.values()) {
            if (r.name().equals("REMOTE_" + reason.name())) {
                return r;
            }
        }
        return reason;
    }

    private static AudioManager audio() {
        return (AudioManager) RongIM.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** The connected user's microphone in the call: while it is off the device's microphone is muted. */
    public void setEnableLocalAudio(boolean enabled) {
        audio().setMicrophoneMute(!enabled);
    }

    /** The call's sound through the loudspeaker (on) or the earpiece (off). */
    public void setEnableSpeakerphone(boolean enabled) {
        audio().setSpeakerphoneOn(enabled);
    }

    /**
     * The listener is only stored and never given a frame in this stub; the real client passes it
     * each local camera frame before sending.
     */
    public void registerVideoFrameListener(IVideoFrameListener listener) {
        frameListener = listener;
    }

    public void unregisterVideoFrameObserver() {
        frameListener = null;
    }

    public void setRTCConfig(RCRTCConfig.Builder builder) {
        rtcConfig = builder;
    }

    /** Switches between the back (0) and front (1) camera. */
    public void switchCamera(int cameraId, boolean mirror, CameraSwitchCallBack callBack) {
        this.cameraId = cameraId;
        if (callBack != null) {
            onMain(() -> callBack.onCameraSwitchDone(cameraId != 0));
        }
    }
}
