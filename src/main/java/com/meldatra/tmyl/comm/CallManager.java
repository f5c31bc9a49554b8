/*
 * Tracks one voice or video call at a time and keeps the server in step with it. As the registered
 * RongCloud call listener, it starts a once-a-minute server check when a call connects. On
 * disconnect it reports the hang-up, releases video resources and may open the rating or call-end
 * screen. Screens drive the rest: they start calls, send ringing and accept requests, flip the
 * camera flag and hang up, while the shared fields hold the current call's reply, ids and flags.
 * The listener methods reach this object only after init has registered it.
 */
package com.meldatra.tmyl.comm;

import android.text.TextUtils;
import android.view.SurfaceView;

import com.comm.lib.app.AppManager;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.api.ApiException;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.request.CheckCallRequest;
import com.meldatra.tmyl.bean.request.HangUpRequest;
import com.meldatra.tmyl.bean.request.AcceptRequest;
import com.meldatra.tmyl.bean.request.RingingRequest;
import com.meldatra.tmyl.bean.other.CallInfo;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.AcceptCallResponse;
import com.meldatra.tmyl.bean.response.SwCallInfo;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.data.CallModel;
import com.meldatra.tmyl.view.activity.call.rongcloud.SSingleCallActivity;
import com.meldatra.tmyl.view.activity.other.AppraiseActivity;
import com.meldatra.tmyl.view.activity.other.CallEndActivity;

import io.reactivex.disposables.Disposable;
import io.rong.callkit.RongCallProxy;
import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class CallManager implements IRongCallListener {

    private final String TAG = "[CallManager]";

    /**
     * Created by startCheckTimer and set back to null by stopCheckTimer, so it is null whenever no
     * check is scheduled.
     */
    private Timer timer;

    /**
     * Where the current call came from; copied into every hang-up and check request, and read by
     * resetCall, which substitutes UNKNOWN when it is null.
     */
    private CallSource callSource;
    /**
     * Server reply to the ringing request; cleared on every disconnect and every local hang-up.
     */
    private CallInfoResponse callInfo;

    /**
     * Consecutive failed call checks; set back to 0 by a successful check, by the third failure
     * and by stopCheckTimer.
     */
    private int checkFailCount;

    /**
     * Holder idiom: the JVM builds the single instance on first use of CallManagerHolder, once,
     * without explicit locking.
     */
    public static CallManager getInstance() {
        return CallManagerHolder.INSTANCE;
    }

    private static class CallManagerHolder{
        private static final CallManager INSTANCE = new CallManager();
    }

    /**
     * Registers this object as the app's call listener and hands over the application context; the
     * listener methods below are not reached before this runs.
     */
    public void init() {
        RongCallProxy.getInstance().setmAppCallListener(this);
        RongCallProxy.getInstance().setContext(UiHelper.getAppContext());
    }

    public CallSource getCallSource() {
        return callSource;
    }

    public void setCallSource(CallSource callSource) {
        this.callSource = callSource;
    }

    public CallInfoResponse getCallInfo() {
        return callInfo;
    }

    public void setCallInfo(CallInfoResponse callInfo) {
        this.callInfo = callInfo;
    }

    /**
     * Runs CallCheckTask at once and then every 60 000 ms on the Timer's own background thread;
     * each call creates a new Timer.
     */
    public void startCheckTimer() {
        timer = new Timer();
        timer.schedule(new CallCheckTask(), 0, 60000);
    }

    /**
     * The failure count is reset first so the next call starts clean; cancel stops future runs but
     * does not interrupt a check already running.
     */
    public void stopCheckTimer() {
        checkFailCount = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Ends the live call through the call client using its session id. With no session there is
     * nothing to hang up, so it closes the single-call screen directly and logs the error.
     */
    public void hangUpCall2() {
        if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
            RongCallSession session = RongCallClient.getInstance().getCallSession();
            RongCallClient.getInstance().hangUpCall(session.getCallId());
        } else {
            AppManager.getInstance().finishActivity(SSingleCallActivity.class);
            Logger.error(TAG + "_挂断单人视频出错 callSession=null");
        }
    }

    @Override
    public void onCallOutgoing(RongCallSession rongCallSession, SurfaceView surfaceView) {
        Logger.info(TAG + "onCallOutgoing");
    }

    @Override
    public void onCallConnected(RongCallSession rongCallSession, SurfaceView surfaceView) {
        Logger.info(TAG + "开始连接--->onCallConnected" +
                ",callId-" + rongCallSession.getCallId() +
                ",callType-" + rongCallSession.getMediaType().name());
        // The periodic server check runs only while the call is connected; onCallDisconnected
        // stops it.
        startCheckTimer();
    }

    @Override
    public void onCallDisconnected(RongCallSession rongCallSession, RongCallCommon.CallDisconnectedReason callDisconnectedReason) {
        // The server report is sent only when a session is supplied, but the local cleanup after
        // this block always runs.
        if (rongCallSession != null) {
            HangUpRequest request = new HangUpRequest();
            request.setCallId(rongCallSession.getCallId());
            request.setCallSource(callSource);
            // Any media type other than AUDIO is reported as a video call.
            request.setCallType(rongCallSession.getMediaType() == RongCallCommon.CallMediaType.AUDIO ? CallType.VOICE_CALL : CallType.VIDEO_CALL);
            request.setFromId(rongCallSession.getCallerUserId());
            // The to-id is always the callee: the session target if this user placed the call,
            // otherwise this user. Example: A calls B; on A's device the caller is A, so the to-id
            // is B, and on B's device the caller is A, so the to-id is B itself.
            if (TextUtils.equals(rongCallSession.getCallerUserId(),UserManager.getInstance().getUserInfo().getId())) {
                request.setToId(rongCallSession.getTargetId());
            } else {
                request.setToId(UserManager.getInstance().getUserInfo().getId());
            }
            request.setReasonCode(callDisconnectedReason.getValue());
            // Duration in whole seconds, truncated: a start of 1 000 ms and an end of 66 500 ms
            // give 65.
            request.setTime((int)((rongCallSession.getEndTime() - rongCallSession.getStartTime()) / 1000));
            // The cleanup below does not wait for this reply, and a failure is only logged.
            CallModel.getInstance().hangUp(request, new ApiObserver<Boolean>() {
                @Override
                public void onNext(Boolean result) {
                    // 不需要处理
                }

                @Override
                public void onError(ApiException ex) {
                    com.orhanobut.logger.Logger.e(ex.getMessage());
                }

                @Override
                public void onSubscribe(Disposable d) {
                }
            });
        }
        callInfo = null;
        Logger.info(TAG + "断开连接--->onCallDisconnected" + ",resason:" + callDisconnectedReason.name());
        // The beauty module's surface is released for every user except male normal users.
        if (!UserManager.getInstance().getUserInfo().isMaleNormalUser()) {
            DynamicLoadManager.getInstance().getBeautyModule().onSurfaceDestroyed();
        }
        RongCallClient.getInstance().unregisterVideoFrameObserver();
        stopCheckTimer();
        // The rating or call-end screen follows only a hang-up by the other side; other reasons
        // end the call without it.
        if (callDisconnectedReason == RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP) {
            showAppraiseIfNeeded(rongCallSession);
        }
    }

    /**
     * 通话接通过后结束时，普通用户进入评价页，主播进入通话结束页
     */
    public boolean showAppraiseIfNeeded(RongCallSession rongCallSession) {
        // An active time of 0 means the call was never answered, so nothing is shown. It returns
        // true once the call has lasted at least one whole second, even when the user is neither a
        // normal user nor an anchor and no screen opens. A call answered 10 500 ms ago gives 10
        // and true; one answered 800 ms ago gives 0 and false.
        if (rongCallSession != null && rongCallSession.getActiveTime() != 0) {
            // 接通时长（秒）
            long time = (System.currentTimeMillis() - rongCallSession.getActiveTime()) / 1000;
            if (time > 0) {
                if (UserManager.getInstance().getUserInfo().getRole() == Role.NORMAL) {
                    // Opens on whichever activity is on top, passing the call id on to the next
                    // screen.
                    AppraiseActivity.start(AppManager.getInstance().currentActivity(),rongCallSession.getCallId());
                } else if (UserManager.getInstance().getUserInfo().isAnchor()) {
                    CallEndActivity.start(AppManager.getInstance().currentActivity(),rongCallSession.getCallId());
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The callbacks from here to onAudioLevelReceive only log or do nothing; none of them changes
     * this manager's state.
     */
    @Override
    public void onRemoteUserRinging(String s) {
        Logger.info(TAG + "onRemoteUserRinging-->" + s);
    }

    @Override
    public void onRemoteUserJoined(String s, RongCallCommon.CallMediaType callMediaType, int i, SurfaceView surfaceView) {
        Logger.info(TAG + "onRemoteUserJoined-->" + s + ",callType-->" + callMediaType.name());
    }

    @Override
    public void onRemoteUserInvited(String s, RongCallCommon.CallMediaType callMediaType) {
        Logger.info(TAG + "onRemoteUserInvited-->" + s + ",callType-->" + callMediaType.name());
    }

    @Override
    public void onRemoteUserLeft(String s, RongCallCommon.CallDisconnectedReason callDisconnectedReason) {
        Logger.info(TAG + "onRemoteUserLeft-->" + s + ",callDisconnectedReason-->" + callDisconnectedReason.name());
    }

    @Override
    public void onMediaTypeChanged(String s, RongCallCommon.CallMediaType callMediaType, SurfaceView surfaceView) {

    }

    @Override
    public void onError(RongCallCommon.CallErrorCode callErrorCode) {
        Logger.error(TAG + "onError-->" + callErrorCode.getValue());
    }

    @Override
    public void onRemoteCameraDisabled(String s, boolean b) {
        Logger.info(TAG + "onRemoteCameraDisabled-->" + s);
    }

    @Override
    public void onRemoteMicrophoneDisabled(String s, boolean b) {
        Logger.info(TAG + "onRemoteMicrophoneDisabled-->" + s);
    }

    @Override
    public void onNetworkSendLost(int i, int i1) {

    }

    @Override
    public void onNetworkReceiveLost(String s, int i) {

    }

    @Override
    public void onFirstRemoteVideoFrame(String s, int i, int i1) {
        Logger.info(TAG + "onFirstRemoteVideoFrame-->" + s);
    }

    @Override
    public void onRemoteUserPublishVideoStream(String s, String s1, String s2, SurfaceView surfaceView) {
        Logger.info(TAG + "onRemoteUserPublishVideoStream-->" + s);
    }

    @Override
    public void onRemoteUserUnpublishVideoStream(String s, String s1, String s2) {
        Logger.info(TAG + "onRemoteUserUnpublishVideoStream-->" + s);
    }

    @Override
    public void onAudioLevelSend(String s) {

    }

    @Override
    public void onAudioLevelReceive(HashMap<String, String> hashMap) {

    }

    /**
     * Runs on the Timer thread. When a call session exists, it reports the call's id, type,
     * parties and time elapsed so far to the server; with no session the tick does nothing.
     */
    class CallCheckTask extends TimerTask {

        @Override
        public void run() {
            if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                RongCallSession session = RongCallClient.getInstance().getCallSession();
                CheckCallRequest request = new CheckCallRequest();
                request.setCallId(session.getCallId());
                request.setCallSource(callSource);
                request.setCallType(session.getMediaType() == RongCallCommon.CallMediaType.AUDIO ? CallType.VOICE_CALL : CallType.VIDEO_CALL);
                request.setFromId(session.getCallerUserId());
                if (TextUtils.equals(session.getCallerUserId(),UserManager.getInstance().getUserInfo().getId())) {
                    request.setToId(session.getTargetId());
                } else {
                    request.setToId(UserManager.getInstance().getUserInfo().getId());
                }
                // Elapsed time is measured to now, because the call is still going; 125 000 ms
                // after the start time gives 125.
                request.setTime((int)((System.currentTimeMillis() - session.getStartTime()) / 1000));
                CallModel.getInstance().checkCall(request, new ApiObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // 检查成功，重置连续失败次数
                        checkFailCount = 0;
                    }

                    @Override
                    public void onError(ApiException ex) {
                        Logger.error(TAG + "checkCall error," + ex.getMessage());
                        // Three failures in a row hang up the call. With the 60 s period, checks
                        // failing at 0 s, 60 s and 120 s trigger the toast and hang-up on the
                        // third; a success in between resets the count.
                        checkFailCount++;
                        if (checkFailCount == 3) {
                            UiHelper.getInstance().showToast(UiHelper.getContext(), "网络连接失败，通话即将挂断。");
                            hangUpCall2();
                            // Resetting here keeps later failures from pushing the count past 3,
                            // which the equality test would never match again.
                            checkFailCount = 0;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                });
            }
        }

    }

    //----- 通话状态 -----

    private final SAPI api = RetrofitProvider.getInstance().createService(SAPI.class);
    /**
     * Per-call state; resetCall replaces it with a fresh object before a new call, so
     * getCurrentCall returns whichever object is current at that moment.
     */
    private CallInfo currentCall = new CallInfo();
    /**
     * inCall, calling and incomingCallShowing together make up isInCall; mute, speakerOn and
     * cameraDisabled are screen toggles that resetCall clears.
     */
    private boolean inCall;
    private boolean calling;
    private boolean mute;
    private boolean speakerOn;
    private boolean cameraDisabled;
    private boolean incomingCallShowing;

    public CallInfo getCurrentCall() {
        return currentCall;
    }

    //新通话开始前重置通话状态
    public void resetCall() {
        // The fresh CallInfo takes this manager's call source, or UNKNOWN if none is set; the
        // three in-call flags are left as they are.
        currentCall = new CallInfo();
        currentCall.setCallSource(callSource != null ? callSource : CallSource.UNKNOWN);
        mute = false;
        speakerOn = false;
        cameraDisabled = false;
    }

    public String getCallId() {
        // Prefers the id of the live call-client session. With no session it falls back to the id
        // from the accept reply, and returns null if there is neither.
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        if (session != null) {
            return session.getCallId();
        }
        return currentCall.getSwCallInfo() != null ? currentCall.getSwCallInfo().getCallId() : null;
    }

    //通话中、声网通话中或来电提示显示中
    public boolean isInCall() {
        // True while any one of the three flags is set; startCall refuses to dial in that case.
        return inCall || calling || incomingCallShowing;
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }

    //声网通话：开始时记下通话频道，结束时离开通话频道
    public void setCalling(boolean calling) {
        // Starting marks the call as using the SW channel. Only a change from true to false leaves
        // the RTC call channel, so repeated false calls leave it once.
        if (calling) {
            currentCall.setCallChannel(com.meldatra.tmyl.bean.emums.CallChannel.SW);
        }
        if (this.calling && !calling) {
            RoomManager.getInstance().getRtcManager().leaveCallChannel();
        }
        this.calling = calling;
    }

    public boolean isConnected() {
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        // A session whose active time is 0 exists but has not been answered yet.
        return session != null && session.getActiveTime() != 0;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    public void setSpeakerOn(boolean speakerOn) {
        this.speakerOn = speakerOn;
    }

    public boolean isCameraDisabled() {
        return cameraDisabled;
    }

    public void setIncomingCallShowing(boolean showing) {
        this.incomingCallShowing = showing;
    }

    //当前会话是否就是本次通话
    public boolean isActiveSession(RongCallSession session) {
        // Compares call ids, so it also matches when getCallId has fallen back to the accept
        // reply's id; a null session is never active.
        return session != null && TextUtils.equals(session.getCallId(), getCallId());
    }

    public boolean isCallHandled(RongCallSession session) {
        return isActiveSession(session);
    }

    //----- 发起、响铃、接听、挂断 -----

    public void startCall(android.content.Context context, String targetId, CallSource source) {
        startCall(context, targetId, CallType.VIDEO_CALL, source, false);
    }

    public void call(android.app.Activity activity, String targetId, CallSource source) {
        // Hands straight to RongCloudManager.startCall without consulting isInCall.
        RongCloudManager.getInstance().startCall(activity, targetId, source);
    }

    public void startCall(android.content.Context context, String targetId, CallType callType, CallSource source) {
        startCall(context, targetId, callType, source, false);
    }

    public void startCall(android.content.Context context, String targetId, CallType callType, CallSource source, boolean fromMatch) {
        // Refuses while a call, an RTC call or an incoming prompt is active; otherwise it dials,
        // replacing a null call type with VIDEO_CALL and a null source with UNKNOWN.
        if (isInCall()) {
            UiHelper.getInstance().showToast(context, "正在通话中");
            return;
        }
        RongCloudManager.getInstance().makeCall(context, targetId, null, null,
                callType != null ? callType : CallType.VIDEO_CALL, source != null ? source : CallSource.UNKNOWN);
    }

    /**
     * A successful reply is stored both in callInfo and on the current CallInfo before the
     * optional callback runs; errors reach the callback only as a message string.
     */
    public void sendRinging(RingingRequest request, com.meldatra.tmyl.callback.RequestCallback callback) {
        CallModel.getInstance().ringing(request, new ApiObserver<CallInfoResponse>() {
            @Override
            public void onNext(CallInfoResponse response) {
                callInfo = response;
                currentCall.setCallInfoResponse(response);
                if (callback != null) callback.onSuccess(response);
            }

            @Override
            public void onError(ApiException ex) {
                if (callback != null) callback.onError(ex.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    public void ringing(RingingRequest request, com.meldatra.tmyl.callback.RequestCallback callback) {
        sendRinging(request, callback);
    }

    public void acceptCall(android.view.View view, AcceptRequest request, com.meldatra.tmyl.callback.RequestCallback callback) {
        accept(view, request, callback);
    }

    //接听：按钮在请求期间不可点；应答带回通话频道与令牌
    public void accept(android.view.View view, AcceptRequest request, com.meldatra.tmyl.callback.RequestCallback callback) {
        // Disabling the view blocks repeated taps while the request is outstanding; both outcomes
        // enable it again.
        if (view != null) view.setEnabled(false);
        api.acceptCall(request).compose(MainScheduler.bindTo(null)).subscribe(new ApiObserver<AcceptCallResponse>() {
            @Override
            public void onNext(AcceptCallResponse response) {
                if (view != null) view.setEnabled(true);
                // The local clock at the moment the accept reply arrives becomes the call's active
                // time.
                currentCall.setCallActiveTime(System.currentTimeMillis());
                if (response != null) {
                    // The reply's call id and token become the fallback id that getCallId returns
                    // when no call-client session exists.
                    currentCall.setSwCallInfo(new SwCallInfo(response.getCallId(), response.getToken()));
                }
                if (callback != null) callback.onSuccess(response);
            }

            @Override
            public void onError(ApiException ex) {
                if (view != null) view.setEnabled(true);
                if (callback != null) callback.onError(ex.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    public void toggleCamera(android.view.View view, com.meldatra.tmyl.callback.RequestCallback callback) {
        // Only flips the local flag and the view's selected state, so a selected view means the
        // camera is off; nothing here talks to the server or the camera.
        cameraDisabled = !cameraDisabled;
        if (view != null) view.setSelected(cameraDisabled);
        if (callback != null) callback.onSuccess(new com.meldatra.tmyl.bean.response.CameraSwitchResponse()); // the screens' callbacks read the reply as one
    }

    public void toggleCameraEnable(android.view.View view, com.meldatra.tmyl.callback.RequestCallback callback) {
        toggleCamera(view, callback);
    }

    //挂断并告知服务器原因
    public void hangUp(com.meldatra.tmyl.message.content.call.HangUpReason reason) {
        // The id is read before any state is cleared, because getCallId depends on the session and
        // on currentCall.
        String callId = getCallId();
        HangUpRequest request = new HangUpRequest();
        request.setCallId(callId);
        request.setCallSource(currentCall.getCallSource());
        request.setCallType(currentCall.getCallType());
        request.setReasonCode(reason.getCode());
        request.setTime(currentCall.getCallTime());
        // The server is told in the background; the local hang-up and the state reset below run at
        // once, whatever the reply.
        CallModel.getInstance().hangUp(request, new ApiObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
            }

            @Override
            public void onError(ApiException ex) {
                Logger.error(TAG + "hangUp error," + ex.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
        // A null id means there is no call for the call client to end.
        if (callId != null) {
            RongCallClient.getInstance().hangUpCall(callId);
        }
        inCall = false;
        // Going through setCalling leaves the RTC call channel if one was in use.
        setCalling(false);
        callInfo = null;
        com.meldatra.tmyl.chatroom.floating.FloatWindowManager.isShown = false;
    }
}
