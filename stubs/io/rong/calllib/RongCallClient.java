// Stand-in for RongCloud CallLib (call service, not available here): keeps the one running call and moves it
// through its states (outgoing or ringing, connected, disconnected), telling the call listener at each step.
// No media flows: there is no camera or peer here.
package io.rong.calllib;

import android.os.Handler;
import android.os.Looper;

import cn.rongcloud.rtc.api.RCRTCConfig;
import io.rong.imlib.RongIMClient;

import java.util.UUID;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private IRongCallListener listener;
    private IRongReceivedCallListener receivedCallListener;
    private RongCallSession session;
    private IVideoFrameListener frameListener;
    private RCRTCConfig.Builder rtcConfig;
    private int cameraId = 1;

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

    public void setVoIPCallListener(IRongCallListener listener) {
        this.listener = listener;
    }

    public void setReceivedCallListener(IRongReceivedCallListener listener) {
        receivedCallListener = listener;
    }

    public synchronized RongCallSession getCallSession() {
        return session;
    }

    /** Starts an outgoing call to {@code targetId}; the listener hears onCallOutgoing, then the callee rings. */
    public void startCall(String targetId, RongCallCommon.CallMediaType mediaType) {
        final RongCallSession s;
        synchronized (this) {
            if (session != null) {
                return;
            }
            String self = RongIMClient.getInstance().getCurrentUserId();
            s = new RongCallSession(UUID.randomUUID().toString(), targetId, self, self, mediaType);
            s.setStartTime(System.currentTimeMillis());
            session = s;
        }
        onMain(() -> {
            if (listener != null) {
                listener.onCallOutgoing(s, null);
                listener.onRemoteUserRinging(s.getTargetId());
            }
        });
    }

    /** A call from {@code callerId} reaches this user (busy: none); it rings until acceptCall or hangUpCall. */
    public RongCallSession receiveCall(String callId, String callerId, RongCallCommon.CallMediaType mediaType) {
        final RongCallSession s;
        synchronized (this) {
            if (session != null) {
                return null;
            }
            s = new RongCallSession(callId, callerId, callerId, RongIMClient.getInstance().getCurrentUserId(), mediaType);
            s.setStartTime(System.currentTimeMillis());
            session = s;
        }
        onMain(() -> {
            if (receivedCallListener != null) {
                receivedCallListener.onReceivedCall(s);
            }
        });
        return s;
    }

    /** The callee answered (this user, or the other side of an outgoing call): the call is connected. */
    public void acceptCall(String callId) {
        final RongCallSession s;
        synchronized (this) {
            if (session == null || !session.getCallId().equals(callId) || session.getActiveTime() != 0) {
                return;
            }
            s = session;
            s.setActiveTime(System.currentTimeMillis());
        }
        onMain(() -> {
            if (listener != null) {
                listener.onRemoteUserJoined(s.getTargetId(), s.getMediaType(), 1, null);
                listener.onCallConnected(s, null);
            }
        });
    }

    /** This user ends the call: before it is answered that is a cancel (caller) or reject (callee). */
    public void hangUpCall(String callId) {
        RongCallSession s = getCallSession();
        if (s == null || !s.getCallId().equals(callId)) {
            return;
        }
        boolean caller = s.getCallerUserId() != null && s.getCallerUserId().equals(s.getSelfUserId());
        end(callId, s.getActiveTime() != 0 ? RongCallCommon.CallDisconnectedReason.HANGUP
                : caller ? RongCallCommon.CallDisconnectedReason.CANCEL : RongCallCommon.CallDisconnectedReason.REJECT);
    }

    /** Ends the call for the given reason (a REMOTE_ reason when the other side ended it). */
    public void end(String callId, final RongCallCommon.CallDisconnectedReason reason) {
        final RongCallSession s;
        synchronized (this) {
            if (session == null || !session.getCallId().equals(callId)) {
                return;
            }
            s = session;
            s.setEndTime(System.currentTimeMillis());
            session = null;
        }
        onMain(() -> {
            if (listener != null) {
                listener.onCallDisconnected(s, reason);
            }
        });
    }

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
