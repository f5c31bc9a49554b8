/*
 * Runs the one-to-one voice or video call screen: it reads the call parameters from the intent
 * extras, asks for call permissions, and then either rebuilds a call already in progress (resume)
 * or reports ringing to the server and shows the incoming or outgoing ringing UI. Accepting, or
 * the RTC join callback, switches to the connected UI, which stops the ringing and its 60-second
 * timeout, starts a one-second call timer, and puts the local and remote surface views into the
 * large and small preview frames. Each button click passes through onBindClick and a repeat-click
 * guard before dispatchClick acts on it. The CallManager singleton holds the mute, speaker and
 * calling flags, and the button selected states mirror them. realOnDestroy undoes the ringing, the
 * timer, the RTC listener and the audio mode.
 */
package com.meldatra.tmyl.view.activity.call.agora;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.core.CameraVideoCapturer;

import com.comm.lib.app.AppManager;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ActivityUtil;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.util.MainThreadPoster;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.floating.FloatWindowManager;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.CallChannel;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.request.AcceptRequest;
import com.meldatra.tmyl.bean.request.RingingRequest;
import com.meldatra.tmyl.bean.response.AcceptCallResponse;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.bean.response.CameraSwitchResponse;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.rtc.RtcRoomCallback;

import com.meldatra.tmyl.comm.OneKeyMatch;
import com.meldatra.tmyl.comm.BeautyManager;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.CallPermissions;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.helper.CountDownTimer;
import com.meldatra.tmyl.comm.helper.PermissionHelper;
import com.meldatra.tmyl.comm.helper.ScheduledTimer;
import com.meldatra.tmyl.contract.CallContract;
import com.meldatra.tmyl.message.content.OneKeyMatchCallMessage;
import com.meldatra.tmyl.message.content.call.CameraSwitchChangeMsg;
import com.meldatra.tmyl.message.content.call.HangUpReason;
import com.meldatra.tmyl.presenter.CallPresenter;
import com.meldatra.tmyl.utils.OverlayPermissionUtil;
import com.meldatra.tmyl.video.VideoCaptureManager;
import com.meldatra.tmyl.view.activity.mine.FUBeautyActivity;
import com.meldatra.tmyl.view.activity.mine.HeadAuth2Activity;
import com.meldatra.tmyl.view.widget.dialog.CommBtnLeftAndRightDialog;

import io.agora.rtc.IRtcEngineEventHandler;
import io.rong.calllib.RongCallClient;
import io.rong.callkit.util.BluetoothUtil;
import io.rong.callkit.util.GlideUtils;
import io.rong.callkit.util.RingingMode;
import io.rong.callkit.CallBlurFrameLayout;
import io.rong.callkit.view.RoundAngleImageView;
import io.rong.imkit.model.ChatSource;
import io.rong.imkit.notification.NotificationUtil;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registered as an RTC room listener in init and removed in realOnDestroy, so RTC callbacks reach
 * this screen only while it is alive.
 */
public class AgoraCallActivity extends BaseActivity implements RtcRoomCallback, CallContract.CallView {
    @BindView(R.id.blur_bg)
    ImageView blurBg;
    @BindView(R.id.remind_info)
    TextView remindInfo;
    @BindView(R.id.user_portrait)
    RoundAngleImageView userPortrait;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.voice_price)
    TextView voicePrice;
    @BindView(R.id.accept)
    ImageView accept;
    @BindView(R.id.gift)
    ImageView gift;
    @BindView(R.id.hang_up)
    ImageView hangUp;
    @BindView(R.id.btn_layout)
    ConstraintLayout btnLayout;
    @BindView(R.id.the_connection_state)
    TextView connectionState;
    @BindView(R.id.minimize)
    ImageView minimize;
    @BindView(R.id.camera_disable_btn)
    ImageView cameraDisableBtn;
    @BindView(R.id.small_preview)
    FrameLayout smallPreview;
    @BindView(R.id.large_preview)
    FrameLayout largePreview;
    @BindView(R.id.calling_hang_up)
    ImageView callingHangUp;
    @BindView(R.id.mute_btn)
    ImageView muteBtn;
    @BindView(R.id.hand_free_btn)
    ImageView handFreeBtn;
    @BindView(R.id.camera_btn)
    ImageView cameraBtn;
    @BindView(R.id.call_btn_layout)
    ConstraintLayout callBtnLayout;
    @BindView(R.id.user_call_layout)
    LinearLayout userCallLayout;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.user_age)
    TextView userAge;
    @BindView(R.id.user_location)
    TextView userLocation;
    @BindView(R.id.user_time)
    TextView userTime;
    @BindView(R.id.user_avatar)
    RoundAngleImageView userAvatar;
    @BindView(R.id.user_layout)
    ConstraintLayout userLayout;

    //通话信息
    String targetId;                                        //对方ID
    private CallType callType;                              //通话类型：音频、视频
    private String callId;                                  //通话ID
    private boolean isCaller;                               //true为主呼，false被呼
    private boolean resume;                                 //通过保存状态恢复
    private CallSource callSource;                          //通话发起来源
    /**
     * Starts as the "token" extra (null when absent) and is replaced by the token from a
     * successful accept response.
     */
    String token;

    /**
     * Created lazily by initMp and reused for every ring. stopRing resets it rather than releasing
     * it, so callRinging can give it a new data source.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Fetched from the system service on the first vibration and kept for cancelling in stopRing.
     */
    private Vibrator mVibrator;

    /**
     * The hang-up handler measures from this value when it blocks anchors from ending a call
     * within 10 seconds of the screen opening.
     */
    private long createTime; //activity创建时间

    /**
     * Ticks once a second while connected. It is cancelled before each reschedule and on destroy.
     */
    private ScheduledTimer callTimer = new ScheduledTimer();
    /**
     * The 60-second ringing timeout. It is started in callRinging and cancelled by stopRing.
     */
    private CountDownTimer ringingTimer = new CountDownTimer();
    /**
     * Static description of the onBindClick join point, built once and reused to create a fresh
     * join point for each click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onBindClickStaticPart = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        // The factory records this class and the onBindClick signature, so the guard can later
        // resolve the Method by reflection.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AgoraCallActivity.java", AgoraCallActivity.class);
        onBindClickStaticPart = factory.makeSJP( "method-execution", factory.makeMethodSig("1", "onBindClick",
                "com.meldatra.tmyl.view.activity.call.agora.AgoraCallActivity", "android.view.View", "view", "", "void"), 358);
    }

    @OnClick({R.id.accept, R.id.calling_hang_up, R.id.mute_btn, R.id.hang_up, R.id.hand_free_btn,
            R.id.small_preview, R.id.minimize, R.id.camera_disable_btn, R.id.gift, R.id.camera_btn})
    public void onBindClick(View view) {
        // The per-click join point carries this activity and the clicked view as its argument
        // list, which lets the aspect find the view.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onBindClickStaticPart, this, this, view);

        // The same object goes to the guard both as the plain join point and as the proceeding
        // join point.
        guardClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // 防重复点击：间隔内的重复点击被忽略，例外的控件直接放行
    private static final void guardClick(AgoraCallActivity activity, View view, org.aspectj.lang.JoinPoint joinPoint, SingleClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // onBindClick carries only @OnClick and no @SingleClick, so isAopMethod is false here, the
        // exception lists are skipped and the interval is 500 ms.
        try {
            Method method = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean isAopMethod = method != null && method.isAnnotationPresent(SingleClick.class);
            int realInterval = isAopMethod ? method.getAnnotation(SingleClick.class).value() : 500;
            // Searches the join point's arguments for a View, which here is the clicked button.
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (isAopMethod) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    // Ids listed in except bypass the interval check, but they still record the
                    // click time, so they restart the interval for the other buttons.
                    int[] exceptIds = singleClick.except();
                    for (int exceptId : exceptIds) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dispatchClick(activity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    // Names are resolved with getIdentifier against the app package. An unknown
                    // name resolves to 0 and so matches no real view id.
                    String[] exceptIdNames = singleClick.exceptIdName();
                    Resources resources = clickedView.getResources();
                    for (String name : exceptIdNames) {
                        if (resources.getIdentifier(name, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dispatchClick(activity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // A dispatched click always records the current time through setLastClickTime, and
                // aspect.canClick(realInterval) decides whether the next click may pass.
                if (aspect.canClick(realInterval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    dispatchClick(activity, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no View was found in the arguments or the first check refused, so
            // clicks without a view are rate-limited as well.
            if (aspect.canClick(realInterval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                dispatchClick(activity, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // If anything in the guard throws, the click is dispatched without any rate limiting.
            dispatchClick(activity, view, proceedingJoinPoint);
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agora_call;
    }

    @Override
    public void refreshView() {

    }

    /**
     * Builds a new CallPresenter on each call; initPresenter returns it as the base type.
     */
    public CallContract.CallPresenterContract createPresenter() {
        return new CallPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Marks the app as busy for the life of this screen. realOnDestroy sets it back to idle.
        AppManager.getInstance().setIdle(false);
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no call to show, so a parameter-error toast is shown and the
        // screen finishes.
        if (bundle == null) {
            Logger.e("[AgoraCallAct]create agora call activity error,extras is null");
            UiHelper.getToast().show(this, "通话参数错误");
            finishActivity();
            return;
        } else {
            //判断SDK初始化是否完成
            if (!RoomManager.getInstance().getRtcManager().isInitialized(UiHelper.getContext())) {
                // When the RTC engine is not initialized, init returns before the window flags,
                // the extras and the permission request, so no call state is set up.
                Logger.e("[AgoraCallAct]agora rtc engine not init");
                UiHelper.getToast().show(this, "rtc引擎未初始化，请尝试重启app");
                return;
            }
        }
        // Keeping the screen on, showing over the lock screen and turning the screen on let a call
        // appear and stay visible on a locked or idle device.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // These keys match the ones written by buildIntent. isCaller and resume default to false,
        // and token defaults to null.
        targetId = bundle.getString("targetId");
        callType = (CallType) bundle.getSerializable("callType");
        callId = bundle.getString("callId");
        isCaller = bundle.getBoolean("isCaller", false);
        resume = bundle.getBoolean("resume", false);
        callSource = (CallSource) bundle.getSerializable("callSource");
        token = bundle.getString("token", null);
        createTime = System.currentTimeMillis();

        // A saved state means the activity was recreated mid-call, so the screen takes the resume
        // path and does not report ringing again.
        if (savedInstanceState != null) {
            Logger.i("savedInstanceState is not null,resume");
            resume = true;
        }

        // Only a fresh call sets the calling flag. A resumed screen keeps the flag it already has.
        if (!resume) {
            CallManager.getInstance().setCalling(true);
        }

        // Registered before the permission result so that RTC callbacks such as a channel join are
        // not missed.
        RoomManager.getInstance().getRtcManager().addListener(this);

        // Kept in a local so that the denial handler can ask for the same set again later.
        String[] rationale = callType == CallType.VOICE_CALL ? CallPermissions.VOICE_PERMISSIONS : CallPermissions.VIDEO_PERMISSIONS;
        com.hjq.permissions.XXPermissions.with(this)
                .permission(callType == CallType.VOICE_CALL
                        ? CallPermissions.VOICE_PERMISSIONS : CallPermissions.VIDEO_PERMISSIONS)
                .request(new com.hjq.permissions.OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // The views are built only when every requested permission is granted. A
                        // partial grant does nothing in this callback.
                        if (isAll) {
                            Logger.i("[AgoraCallAct]call permission granted");
                            initViews();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // On denial the call is cancelled and the calling flag cleared before
                        // finishing, so no call is left ringing without a screen.
                        Logger.e("[AgoraCallAct]call permission denied，hangup call session");
                        CallManager.getInstance().setCalling(false);
                        CallManager.getInstance().hangUp(HangUpReason.CANCEL);
                        finishActivity();
                        // After 1 s the request is repeated from whichever activity is then
                        // current, because this one is already finishing.
                        MainThreadPoster.getMainHandler().postDelayed(() -> reRequestPermissions(rationale), 1000L);
                    }

                    private void reRequestPermissions(String[] rationale) {
                        Activity activity = AppManager.getInstance().currentActivity();
                        PermissionHelper.request(activity, rationale, false);
                    }
                });
    }

    @Override
    protected void registerEvents() {
        // Camera on/off messages go through onCameraSwitchChange, which checks that they belong to
        // the current call.
        EventBus.subscribe(this, CameraSwitchChangeMsg.class, msg -> onCameraSwitchChange(msg));
    }

    private void onCameraSwitchChange(CameraSwitchChangeMsg switchChangeMsg) throws Exception {
        // Messages whose call id differs from CallManager's current call are ignored.
        if (TextUtils.equals(CallManager.getInstance().getCallId(), switchChangeMsg.getCallId())) {
            // Passing false selects the small preview only when its child's tag equals false;
            // otherwise the large preview's child is refreshed.
            refreshCameraState(false);
        }
    }

    private void initViews() {
        // 通话过程中关闭美颜和头像认证页面
        AppManager.getInstance().finishActivity(FUBeautyActivity.class);
        AppManager.getInstance().finishActivity(HeadAuth2Activity.class);
        // Clears any pending one-key-match state when the call screen opens.
        OneKeyMatch.reset();

        // Resume path: it shows the connected UI directly, rebinds the info cached on the current
        // call, reattaches both previews and restores the button states from CallManager without
        // changing audio routing.
        if (resume) {
            switchConnectedUi(true);

            bindCallInfo(CallManager.getInstance().getCurrentCall().getCallInfo());
            setupLocalPreview();
            setupRemotePreview();
            muteBtn.setSelected(CallManager.getInstance().isMute());
            handFreeBtn.setSelected(CallManager.getInstance().isSpeakerOn());
        } else {

            // New-call path: it shows the ringing UI first, then sets the default mute and speaker
            // state in both the buttons and CallManager.
            switchConnectedUi(false);
            //视频通话默认开启扬声器
            if (callType == CallType.VOICE_CALL) {
                handFreeBtn.setSelected(false);
                muteBtn.setSelected(false);
                CallManager.getInstance().setMute(false);
                CallManager.getInstance().setSpeakerOn(false);
            } else {
                handFreeBtn.setSelected(true);
                muteBtn.setSelected(false);
                CallManager.getInstance().setMute(false);
                CallManager.getInstance().setSpeakerOn(true);
            }

            // Reports ringing to the server. On success the returned info is bound and any
            // popupTip is shown. On failure a notice appears whose confirm button hangs up with
            // NETWORK_ERROR.
            CallManager.getInstance().ringing(buildRingingRequest(), new RequestCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleCallInfo((CallInfoResponse) o);
                }

                @Override
                public void onFail(String errMsg) {
                    showCallNotice(errMsg);
                }

                public void handleCallInfo(CallInfoResponse response) {
                    // A null or empty popupTip shows no dialog, but the info is still bound.
                    if (!TextUtils.isEmpty(response.getPopupTip())) {
                        UiHelper.getCommDialog()
                                .showHint(AgoraCallActivity.this, getString(R.string.hint), response.getPopupTip());
                    }
                    bindCallInfo(response);
                }
            });
        }
    }

    /**
     * 切换连接 UI
     *
     * @param isConnected resume 时始终为true，通话流程根据接口情况定
     */
    final void switchConnectedUi(boolean isConnected) {
        // A connected video call shows the peer header and the camera-flip button. Every other
        // state shows the centred user layout, and the flip button is set INVISIBLE so it keeps
        // its layout space.
        if (callType == CallType.VIDEO_CALL && isConnected) {
            userLayout.setVisibility(View.VISIBLE);
            userCallLayout.setVisibility(View.GONE);
            cameraBtn.setVisibility(View.VISIBLE);
        } else {
            userLayout.setVisibility(View.GONE);
            userCallLayout.setVisibility(View.VISIBLE);
            cameraBtn.setVisibility(View.INVISIBLE);
        }

        // For connected voice calls, updateCallTime later overwrites this remindInfo text with the
        // elapsed time.
        if (isCaller) {
            remindInfo.setText(R.string.rc_voip_call_waiting);
        } else {
            remindInfo.setText(callType == CallType.VOICE_CALL
                    ? R.string.rc_voip_audio_call_inviting : R.string.rc_voip_video_call_inviting);
        }
        // The ringing buttons and the in-call buttons are swapped, and minimize is offered only
        // once connected.
        callBtnLayout.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        btnLayout.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        minimize.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        // Before connection both buttons show as unselected whatever CallManager holds. The
        // non-resume path in initViews sets them again afterwards.
        muteBtn.setSelected(isConnected ? CallManager.getInstance().isMute() : false);
        handFreeBtn.setSelected(isConnected ? CallManager.getInstance().isSpeakerOn() : false);

        // Caller: accept is hidden, the outgoing ringtone plays and the local camera preview shows
        // at once. Callee: accept is shown and ringing follows the ringer mode.
        if (!isConnected) {
            if (isCaller) {
                accept.setVisibility(View.GONE);
                callRinging(RingingMode.Outgoing);
                setupLocalPreview();
            } else {
                accept.setVisibility(View.VISIBLE);
                onIncomingCallRinging();
            }
        } else {
            // This branch can run twice, from the accept success and from the join callback, and
            // startCallTimer cancels first, so only one timer runs.
            stopRing();
            startCallTimer();
            accept.setVisibility(View.GONE);
        }
    }

    private void startCallTimer() {
        // Cancelling first stops repeated connect transitions from stacking several one-second
        // schedules.
        callTimer.cancel();
        callTimer.schedule(1, TimeUnit.SECONDS, duration -> updateCallTime(duration));
    }

    private void updateCallTime(long duration) {
        // The display uses the seconds kept on the current call, not the tick's duration argument.
        // A time of zero leaves the text unchanged.
        int time = CallManager.getInstance().getCurrentCall().getCallTime();
        TextView timeView = callType == CallType.VOICE_CALL ? remindInfo : userTime;
        if (time > 0 && timeView != null) {
            // Example: 3725 s gives 3725/3600 = 1 hour, 125/60 = 2 minutes and 5 seconds, shown as
            // "通话1:02:05". 125 s gives "通话02:05".
            if (time >= 60 * 60) {
                timeView.setText(String.format("通话%d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60));
            } else {
                timeView.setText(String.format("通话%02d:%02d", time % 3600 / 60, time % 60));
            }
        }
    }

    /**
     * Static and given the activity explicitly because it is called from the static click guard.
     * It switches on the clicked view's id.
     */
    private static final void dispatchClick(AgoraCallActivity activity, View view, org.aspectj.lang.JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.accept:
                // The caller is the peer (targetId) and the receiver is the signed-in user, the
                // reverse of a caller's ringing request.
                AcceptRequest request = new AcceptRequest();
                request.setCallSource(activity.callSource);
                request.setCallType(activity.callType);
                request.setFromId(activity.targetId);
                request.setToId(UserManager.getInstance().getUser().getId());
                request.setCallId(activity.callId);
                request.setCallChannel(CallChannel.SW);

                CallManager.getInstance().accept(view, request, new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        onAcceptSuccess((AcceptCallResponse) o);
                    }

                    // On accept the returned token is stored and the channel is joined with the
                    // response's call id. The previews are attached before switching to the
                    // connected UI.
                    public void onAcceptSuccess(AcceptCallResponse response) {
                        activity.token = response.getToken();
                        RoomManager.getInstance().getRtcManager()
                                .joinChannel(response.getCallId(), response.getToken());
                        activity.setupLocalPreview();
                        activity.setupRemotePreview();
                        activity.switchConnectedUi(true);
                    }
                });
                break;
            case R.id.gift:
                // The gift dialog sends only to the peer of this call.
                UiHelper.getDialogHelper().giftDialog()
                        .setSendType(SendType.SEND_ONLY_USER)
                        .setTargetId(activity.targetId)
                        .setGiftVersion(GiftVersion.V2)
                        .show(activity);
                break;

            case R.id.calling_hang_up:
            case R.id.hang_up:
                // Anchors cannot hang up in the first 10 s after the screen opened. For example,
                // 7000 ms elapsed shows a toast and returns, while 12000 ms goes on to the
                // confirmation dialog.
                long time = System.currentTimeMillis() - activity.createTime;
                if (UserManager.getInstance().getUser().isAnchor() && time < 10 * 1000) {
                    UiHelper.getToast().showRes(activity, R.string.hint_hangup_error_time_less);
                    return;
                }

                // The hang-up runs only after the right ("确定") button is pressed. The left button
                // does nothing.
                UiHelper.getDialogHelper().showDialog(activity, "提示", "您确定要挂断通话吗？", null, "取消",
                        "确定", true, true, new CommBtnLeftAndRightDialog.CommBtnLeftAndRightListener() {
                            @Override
                            public void onRightBtnClick() {
                                // The dialog can outlive the activity, so nothing happens once the
                                // activity is invalid.
                                if (ActivityUtil.isInvalid(activity)) {
                                    return;
                                }

                                // The in-call button always sends HANGUP. The ringing-screen
                                // button sends HANGUP when already connected, otherwise REJECT
                                // when accept is visible (callee) or CANCEL (caller).
                                HangUpReason hangUpReason = HangUpReason.HANGUP;
                                if (view.getId() == R.id.calling_hang_up) {
                                    hangUpReason = HangUpReason.HANGUP;
                                } else if (view.getId() == R.id.hang_up) {
                                    if (CallManager.getInstance().isConnected()) {
                                        hangUpReason = HangUpReason.HANGUP;
                                    } else {
                                        // 未接通时点击挂断，判断是拒绝还是取消
                                        hangUpReason = activity.accept.getVisibility() == View.VISIBLE
                                                ? HangUpReason.REJECT : HangUpReason.CANCEL;
                                    }
                                }
                                CallManager.getInstance().hangUp(hangUpReason);

                                // 通话会话未被处理时，打开与对方的私聊
                                if (RongCallClient.getInstance() == null
                                        || !CallManager.getInstance().isActiveSession(RongCallClient.getInstance().getCallSession())) {
                                    UserManager.getInstance().openConversation(activity, Conversation.ConversationType.PRIVATE,
                                            activity.targetId, ChatSource.OTHER);
                                }

                                activity.finishActivity();
                            }

                            @Override
                            public void onLeftBtnClick() {

                            }
                        });

                break;
            case R.id.mute_btn:
                // Selected means muted. The negated state is read before the button flips, so the
                // RTC engine, CallManager and the button all receive the same new value.
                RoomManager.getInstance().getRtcManager().muteAudio(UserManager.getInstance().getUser().getId(),
                        !activity.muteBtn.isSelected());
                CallManager.getInstance().setMute(!activity.muteBtn.isSelected());
                activity.muteBtn.setSelected(!activity.muteBtn.isSelected());
                break;
            case R.id.hand_free_btn:
                // Same toggle pattern as mute: the speakerphone state is applied to RTC and
                // CallManager before the button flips.
                RoomManager.getInstance().getRtcManager().setEnableSpeakerphone(!activity.handFreeBtn.isSelected());
                CallManager.getInstance().setSpeakerOn(!activity.handFreeBtn.isSelected());
                activity.handFreeBtn.setSelected(!activity.handFreeBtn.isSelected());
                break;
            case R.id.small_preview:
                activity.swapPreviews();
                break;
            case R.id.minimize:
                //判断是否有悬浮窗权限，没有则弹窗引导开启，有则最小化为悬浮窗
                if (!OverlayPermissionUtil.canDrawOverlays(activity.getActivity(), false)) {
                    UiHelper.getDialogHelper()
                            .showDialog(activity.getActivity(), "最小化通话", "为了方便您在其他界面继续通话，请打开悬浮窗权限",
                                    null, "稍后再说", "立即开启", true, true,
                                    new CommBtnLeftAndRightDialog.CommBtnLeftAndRightListener() {
                                        @Override
                                        public void onLeftBtnClick() {

                                        }

                                        @Override
                                        public void onRightBtnClick() {
                                            // Opens the system overlay-permission page for this
                                            // package from whichever activity is current.
                                            Intent intent = new Intent(
                                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                    Uri.parse("package:" + UiHelper.getContext().getPackageName()));
                                            AppManager.getInstance().currentActivity().startActivity(intent);
                                        }
                                    });
                } else {
                    FloatWindowManager.show();
                    activity.finishActivity();
                }
                break;
            case R.id.camera_btn:
                // cameraId alternates between 1 and 0, and only 1 is mirrored. For example, from 1
                // the request goes to id 0 without mirroring, and a successful switch stores 0.
                int id = activity.cameraId;
                id = (id == 1) ? 0 : 1;
                boolean mirror = (id == 1);
                int finalId = id;
                RCRTCEngine.getInstance().getDefaultVideoStream().switchCamera(id, mirror,
                        new CameraVideoCapturer.CameraSwitchHandler() {
                            @Override
                            public void onCameraSwitchDone(boolean b) {
                                Logger.i("[AgoraCallAct]onCameraSwitchDone: " + b);
                                // cameraId changes and the beauty renderer is told only on
                                // success, so a failed switch leaves both as they were.
                                activity.cameraId = finalId;

                                BeautyManager.getInstance().getBeautyRender().onCameraChange(finalId, 0);
                            }

                            @Override
                            public void onCameraSwitchError(String s) {
                                Logger.i("[AgoraCallAct]onCameraSwitchError: " + s);
                            }
                        });
                break;
            case R.id.camera_disable_btn:
                // After the server confirms the camera toggle, the preview whose tag is true is
                // refreshed.
                CallManager.getInstance().toggleCameraEnable(view, new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        onCameraSwitched((CameraSwitchResponse) o);
                    }

                    public void onCameraSwitched(CameraSwitchResponse response) {
                        activity.refreshCameraState(true);
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resumed video call restarts local capture if it is not running when the screen comes
        // back to the foreground.
        if (resume) {
            if (callType == CallType.VIDEO_CALL && !VideoCaptureManager.getInstance().isCapturing()) {
                VideoCaptureManager.getInstance().startCapture();
            }
        }
    }

    /**
     * 显示本地视频预览
     */
    final void setupLocalPreview() {
        // Voice calls have no preview. A non-empty large frame means the view is already attached,
        // so the repeated calls from resume, accept and caller ringing add only one view.
        if (callType == CallType.VOICE_CALL || largePreview.getChildCount() > 0) {
            return;
        }

        Logger.i("[AgoraCallAct]setLocalSurfaceView");

        try {
            // The user id must parse as an int RTC uid. A non-numeric id throws, and the catch
            // below logs it and shows the message in a toast.
            int uid = Integer.parseInt(UserManager.getInstance().getUser().getId());

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );

            largePreview.setVisibility(View.VISIBLE);

            SurfaceView local = RoomManager.getInstance().getRtcManager()
                    .createSurfaceView(this, uid, true);

            // A view can have only one parent and addView throws if it already has one, so any
            // previous parent is detached first.
            if (local != null && local.getParent() != null && local.getParent() instanceof ViewGroup) {
                ((ViewGroup) local.getParent()).removeView(local);
            }

            // The local surface sits beneath, so the remote surface in the small frame can draw
            // over it.
            local.setZOrderOnTop(false);
            local.setZOrderMediaOverlay(false);

            CallBlurFrameLayout call_blur_fl = new CallBlurFrameLayout(this, local, true, false);
            largePreview.addView(call_blur_fl, params);

        } catch (Exception e) {
            Logger.e("[AgoraCallAct]setLocalSurfaceView error," + e.getMessage());
            UiHelper.getToast().show(this, e.getMessage());
        }
    }

    /**
     * 显示远端视频预览
     */
    final void setupRemotePreview() {
        // Same guard as the local preview, applied to the small frame.
        if (callType == CallType.VOICE_CALL || smallPreview.getChildCount() > 0) {
            return;
        }

        Logger.i("[AgoraCallAct]setRemoteSurfaceView");

        try {
            // The peer id is used as the remote RTC uid and must parse as an int.
            int uid = Integer.parseInt(targetId);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );

            smallPreview.setVisibility(View.VISIBLE);

            SurfaceView remote = RoomManager.getInstance().getRtcManager()
                    .createSurfaceView(this, uid, false);

            if (remote != null && remote.getParent() != null && remote.getParent() instanceof ViewGroup) {
                ((ViewGroup) remote.getParent()).removeView(remote);
            }

            // The remote view starts in the small frame and needs the on-top z-order to appear
            // above the full-screen local surface.
            remote.setZOrderOnTop(true);
            remote.setZOrderMediaOverlay(true);

            CallBlurFrameLayout call_blur_fl = new CallBlurFrameLayout(this, remote, false, false);
            smallPreview.addView(call_blur_fl, params);

        } catch (Exception e) {
            Logger.e("[AgoraCallAct]setRemoteSurfaceView error," + e.getMessage());
            UiHelper.getToast().show(this, e.getMessage());
        }
    }

    private void swapPreviews() {
        // The two wrapper views trade frames, and their z-order is set so that whichever surface
        // lands in the small frame draws on top.
        CallBlurFrameLayout smallView = (CallBlurFrameLayout) smallPreview.getChildAt(0);
        CallBlurFrameLayout largeView = (CallBlurFrameLayout) largePreview.getChildAt(0);

        smallPreview.removeAllViews();
        largePreview.removeAllViews();

        largeView.getSurfaceView().setZOrderOnTop(true);
        largeView.getSurfaceView().setZOrderMediaOverlay(true);
        smallPreview.addView(largeView);

        smallView.getSurfaceView().setZOrderOnTop(false);
        smallView.getSurfaceView().setZOrderMediaOverlay(false);
        largePreview.addView(smallView);
    }

    final void refreshCameraState(boolean switchCamera) {
        // Voice calls have no previews, so nothing is refreshed for them.
        if (callType == CallType.VIDEO_CALL) {
            CallBlurFrameLayout call_blur_fl = null;
            //视频预览视图可能在大屏幕也可能在小屏幕
            if (smallPreview.getChildAt(0) != null && (boolean) smallPreview.getChildAt(0).getTag() == switchCamera) {
                call_blur_fl = (CallBlurFrameLayout) smallPreview.getChildAt(0);
            } else if (largePreview.getChildAt(0) != null) {
                call_blur_fl = (CallBlurFrameLayout) largePreview.getChildAt(0);
            }

            if (call_blur_fl != null) {
                call_blur_fl.updateCameraEnable();
            }
        }
    }

    public void showCallNotice(String errMsg) {
        // The notice is an alert dialog whose confirm button hangs up with NETWORK_ERROR and
        // finishes this screen.
        UiHelper.getDialogHelper().showAlertDialog(this, "通话提醒", errMsg, "确认", true, new CallNoticeClickListener(this));
    }

    /*
     * 绑定视图数据
     * */
    public void bindCallInfo(CallInfoResponse callInfoResponse) {
        // The info can arrive after the activity is destroyed, and a null response is ignored.
        if (callInfoResponse == null || isDestroyed()) {
            return;
        }

        blurBg.setVisibility(View.VISIBLE);

        // The blurred background uses the peer's avatar, or for non-voice calls the large video
        // cover when it is non-empty.
        String avatar = callInfoResponse.getTarget().getAvatar();
        if (!TextUtils.isEmpty(callInfoResponse.getTarget().getVideoCoverMax())
                && callType != CallType.VOICE_CALL) {
            avatar = callInfoResponse.getTarget().getVideoCoverMax();
        }
        GlideUtils.showBlurTransformation(this, blurBg, Uri.parse(avatar));
        if (!TextUtils.isEmpty(callInfoResponse.getTips())) {
            tip.setVisibility(View.VISIBLE);
            // Setting the view selected lets a TextView with marquee ellipsizing scroll the tip.
            tip.setSelected(true);
            tip.setText(callInfoResponse.getTips());
        }

        GlideUtils.showRemotePortrait(this, userPortrait, Uri.parse(callInfoResponse.getTarget().getAvatar()));

        userName.setText(callInfoResponse.getTarget().getNickname());
        if (!TextUtils.isEmpty(callInfoResponse.getTarget().getCity())) {
            location.setVisibility(View.VISIBLE);
            location.setText(callInfoResponse.getTarget().getCity());
        }

        // The price is shown only to a callee with the NORMAL role who does not hide prices, and
        // only when the description is non-empty and the price is above 0.
        if (!isCaller && UserManager.getInstance().getUser().getRole() == Role.NORMAL
                && !UserManager.getInstance().getUser().isHideAllPrice()
                && !TextUtils.isEmpty(callInfoResponse.getPriceDesc()) && callInfoResponse.getPrice() > 0) {
            voicePrice.setVisibility(View.VISIBLE);
            voicePrice.setText(callInfoResponse.getPriceDesc());
        }

        // The gift and camera-disable buttons follow the server switch config. The camera button
        // also needs a video call.
        gift.setVisibility(callInfoResponse.getSwitchConfig().isHideGift() ? View.GONE : View.VISIBLE);
        cameraDisableBtn.setVisibility(callType == CallType.VIDEO_CALL
                && callInfoResponse.getSwitchConfig().isEnableHideCameraBtn()
                ? View.VISIBLE : View.GONE);
        cameraDisableBtn.setSelected(CallManager.getInstance().isCameraDisabled());

        ImageLoader.loadRound(callInfoResponse.getTarget().getAvatar(),
                DensityUtil.dp2px(this, 6), userAvatar);
        userNickname.setText(callInfoResponse.getTarget().getNickname());
        userAge.setText(callInfoResponse.getTarget().getAge() + "岁");
        if (!TextUtils.isEmpty(callInfoResponse.getTarget().getCity())) {
            userLocation.setVisibility(View.VISIBLE);
            userLocation.setText(callInfoResponse.getTarget().getCity());
        }

        // A pending one-key-match message from this peer is used once: it auto-accepts through
        // performClick, which passes the click guard, when isAutoAnswer is set, and it is cleared
        // either way.
        OneKeyMatchCallMessage oneKeyMatchCallMessage = UserManager.getInstance().getOneKeyMatchMessage();
        if (oneKeyMatchCallMessage != null && TextUtils.equals(targetId, oneKeyMatchCallMessage.getFrom())) {
            if (oneKeyMatchCallMessage.isAutoAnswer()) {
                accept.performClick();
            }
            UserManager.getInstance().setOneKeyMatchMessage((OneKeyMatchCallMessage) null);
        }
    }

    private void initMp() {
        // Playback begins in onPrepared once prepareAsync finishes, looping until stopRing stops
        // it.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mp != null) {
                        try {
                            mp.setLooping(true);
                            mp.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Logger.e("[AgoraCallAct]setOnPreparedListener Error!");
                        }
                    }
                }
            });
        }
    }

    /**
     * Incoming uses the system default ringtone, while Incoming_Custom and Outgoing play raw
     * resources. Errors are logged, and the timeout below starts even when player setup failed.
     */
    public void callRinging(RingingMode ringingMode) {
        try {
            initMp();

            if (ringingMode == RingingMode.Incoming) {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                mMediaPlayer.setDataSource(this, uri);
            } else if (ringingMode == RingingMode.Incoming_Custom || ringingMode == RingingMode.Outgoing) {
                int voip_rawId = ringingMode == RingingMode.Outgoing ? R.raw.voip_outgoing_ring : R.raw.voip_incoming_ring;
                AssetFileDescriptor fd = this.getResources().openRawResourceFd(voip_rawId);
                mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                // Closing the descriptor right after setDataSource is allowed because the player
                // does not rely on it after the call returns.
                fd.close();
            }

            // API 21 and above set voice-communication audio attributes. Older versions use the
            // voice-call stream type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .build();
                mMediaPlayer.setAudioAttributes(audioAttributes);
            } else {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }
            mMediaPlayer.prepareAsync();

            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // The speaker is used for incoming rings and outgoing video calls, and outgoing
                // voice uses the earpiece. A connected A2DP or wired headset turns the speaker
                // off; for example, an outgoing video call with a wired headset gives false.
                boolean isSpeakerOn = (ringingMode == RingingMode.Incoming || ringingMode == RingingMode.Incoming_Custom ||
                        (ringingMode == RingingMode.Outgoing && callType == CallType.VIDEO_CALL));
                boolean isPlugBluetoothA2dp = BluetoothUtil.hasBluetoothA2dpConnected();
                boolean isPlugWiredHeadset = BluetoothUtil.isWiredHeadsetOn(this);
                boolean isSpeakerPhoneOn = isPlugBluetoothA2dp || isPlugWiredHeadset ? false : isSpeakerOn;
                audioManager.setSpeakerphoneOn(isSpeakerPhoneOn);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                // Voice-call stream volume is set to index 5 with no flags, so no volume UI
                // appears.
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 5, 0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Logger.e("[AgoraCallAct]---onOutgoingCallRinging Error---" + e.getMessage());
        }

        //响铃超时机制
        ringingTimer.start(60, new CountDownTimer.TickListener() {
            @Override
            public void onTick(Long second) {

            }

            @Override
            public void onComplete() {
                CallManager.getInstance().hangUp(HangUpReason.NO_RESPONSE);
            }
        });
    }

    public void onIncomingCallRinging() {
        // Silent mode neither rings nor vibrates, and vibrate mode only vibrates. callRinging is
        // skipped in both, so the callee gets no 60-second timeout there.
        int ringerMode = NotificationUtil.getInstance().getRingerMode(this);
        if (ringerMode != AudioManager.RINGER_MODE_SILENT) {
            if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                startVibrator();
            } else {
                if (isVibrateWhenRinging()) {
                    startVibrator();
                }
                callRinging(RingingMode.Incoming_Custom);
            }
        }
    }

    @SuppressLint("MissingPermission")
    protected void stopRing() {
        try {
            // The player is always reset, even when not playing, so the next callRinging can set a
            // data source. It is kept, not released.
            if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }

            if (null != mMediaPlayer) {
                mMediaPlayer.reset();
            }

            if (mVibrator != null) {
                mVibrator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("[AgoraCallAct]mMediaPlayer stopRing error=" + e.getMessage());
        }
        // The timeout is cancelled even if stopping the player or vibrator threw.
        ringingTimer.cancel();
    }

    protected void startVibrator() {
        // The vibrator service is fetched once. A running vibration is cancelled before a new one
        // starts.
        if (mVibrator == null) {
            mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        } else {
            mVibrator.cancel();
        }
        // Waits 500 ms and then vibrates 1000 ms, repeating from index 0 until cancel.
        long[] pattern = {500, 1000};
        mVibrator.vibrate(pattern, 0);
    }

    public RingingRequest buildRingingRequest() {
        RingingRequest request = new RingingRequest();
        request.setCallId(callId);
        request.setCallType(callType);
        request.setCallChannel(CallChannel.SW);

        // The caller sends itself as from and the peer as to. The callee sends the reverse, so the
        // server always gets caller to callee.
        if (isCaller) {
            request.setFromId(UserManager.getInstance().getUser().getId());
            request.setToId(targetId);
        } else {
            request.setFromId(targetId);
            request.setToId(UserManager.getInstance().getUser().getId());
        }
        request.setCallSource(callSource);

        return request;
    }

    @Override
    protected void realOnDestroy() {
        super.realOnDestroy();
        // Clean-up runs whether the call ended or was minimized. Only the calling flag depends on
        // the floating window.
        AppManager.getInstance().setIdle(true);
        stopRing();
        callTimer.cancel();
        RoomManager.getInstance().getRtcManager().removeListener(this);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Restores the normal audio mode that callRinging switched to in-communication.
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        // While the floating window shows, the call continues, so the calling flag is left set.
        if (!FloatWindowManager.isShown) {
            CallManager.getInstance().setCalling(false);
        }
    }

    private boolean isVibrateWhenRinging() {
        boolean result;
        // Vibrate-when-ringing is read from a manufacturer-specific setting. A missing setting
        // reads as 0, meaning no vibration.
        ContentResolver resolver = getApplicationContext().getContentResolver();

        //不同厂商的"响铃时振动"设置项不同
        if (Build.MANUFACTURER.equals("Xiaomi")) {
            // Two manufacturer values use their own keys, one of them in Settings.Global. Every
            // other device uses the standard system key.
            result = Settings.System.getInt(resolver, "vibrate_in_normal", 0) == 1;
        } else if (Build.MANUFACTURER.equals("smartisan")) {
            result = Settings.Global.getInt(resolver, "telephony_vibration_enabled", 0) == 1;
        } else {
            result = Settings.System.getInt(resolver, "vibrate_when_ringing", 0) == 1;
        }
        return result;
    }

    /*
     * 回调监听
     * */
    @Override
    public void onJoinChannelSuccess(final String channel, int uid, int elapsed) {
        // Posted to the UI thread because it changes views.
        runOnUiThread(() -> onChannelJoined());
    }

    private void onChannelJoined() {
        setupRemotePreview();
        switchConnectedUi(true);
        // Applies CallManager's speaker flag to the RTC engine once the channel is joined.
        RoomManager.getInstance().getRtcManager().setEnableSpeakerphone(CallManager.getInstance().isSpeakerOn());
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
    }

    @Override
    public void onUserJoined(final int uid, int elapsed) {
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        // Any remote user going offline ends this screen. hangUp is not called on this path.
        runOnUiThread(() -> onRemoteUserLeft());
    }

    private void onRemoteUserLeft() {
        UiHelper.getToast().show(this, "用户已离开，通话结束");
        finishActivity();
    }

    @Override
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
    }

    @Override
    public void onLastmileQuality(int quality) {
    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        // The warning shows when either direction is at or above QUALITY_BAD and hides otherwise.
        // A uid of 0 is reported as the local user.
        if (txQuality >= io.agora.rtc.Constants.QUALITY_BAD || rxQuality >= io.agora.rtc.Constants.QUALITY_BAD) {
            runOnUiThread(() -> updateNetworkState(uid));
        } else {
            runOnUiThread(() -> hideConnectionState());
        }
    }

    private void updateNetworkState(int uid) {
        // The connection-state view is null-checked before its visibility changes.
        if (connectionState != null) {
            connectionState.setVisibility(View.VISIBLE);
            connectionState.setText(0 == uid ? "当前自己通话质量不佳" : "当前对方通话质量不佳");
        }
    }

    private void hideConnectionState() {
        if (connectionState != null) {
            connectionState.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int err) {
    }

    @Override
    public void onAudioRouteChanged(int routing) {
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    final void finishActivity() {
        // Several paths can finish the screen, and this guard stops a second finish call.
        if (!isFinishing()) {
            finish();
        }
    }

    public static void start(Context context, String targetId,
                             CallType callType, String callId,
                             boolean isCaller, boolean resume,
                             CallSource callSource, String token) {
        // Uses the same extras as buildIntent.
        context.startActivity(buildIntent(context, targetId, callType,
                callId, isCaller, resume, callSource, token));
    }

    public static Intent buildIntent(Context context, String targetId,
                                     CallType callType, String callId,
                                     boolean isCaller, boolean resume,
                                     CallSource callSource, String token) {
        Intent intent = new Intent(context, AgoraCallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putSerializable("callType", callType);
        bundle.putString("callId", callId);
        bundle.putBoolean("isCaller", isCaller);
        bundle.putBoolean("resume", resume);
        bundle.putSerializable("callSource", callSource);
        bundle.putString("token", token);
        intent.putExtras(bundle);
        // NEW_TASK lets start be called from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Starts at 1 and is flipped between 1 and 0 by a successful camera switch.
     */
    int cameraId = 1;
}
