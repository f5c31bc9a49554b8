/*
 * Customises the call kit's single-call screen for one-to-one voice and video calls. When a call
 * is set up, it locks app navigation, marks the call as in progress, and on a new call may install
 * a beauty filter on outgoing video frames. Ringing, answering and hanging up are routed through
 * CallManager server requests. The call-info response then fills the caller card, price, gift and
 * camera buttons. On disconnect it shows a status toast, writes a call-record or call-lost message
 * into the private conversation, and finishes. When video connects, it lays out the large and
 * small previews and wires them to CallInformationToggleListener and PreviewSwapClickListener.
 */
package com.meldatra.tmyl.view.activity.call.rongcloud;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.utils.FinLog;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallChannel;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.request.AcceptRequest;
import com.meldatra.tmyl.bean.request.RingingRequest;
import com.meldatra.tmyl.bean.response.AcceptCallResponse;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.bean.response.CameraSwitchResponse;

import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.BeautyManager;
import com.meldatra.tmyl.comm.AppSettings;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.OneKeyMatch;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.data.CallModel;
import com.meldatra.tmyl.message.content.OneKeyMatchCallMessage;
import com.meldatra.tmyl.message.content.call.CameraSwitchChangeMsg;
import com.meldatra.tmyl.view.activity.mine.FUBeautyActivity;
import com.meldatra.tmyl.view.activity.mine.HeadAuth2Activity;
import com.meldatra.tmyl.view.widget.dialog.CommBtnLeftAndRightDialog;

import io.rong.callkit.CallFloatBoxView;
import io.rong.callkit.RongCallAction;
import io.rong.callkit.RongCallKit;
import io.rong.callkit.RongCallProxy;
import io.rong.callkit.SingleCallActivity;
import io.rong.callkit.util.BluetoothUtil;
import io.rong.callkit.util.CallKitUtils;
import io.rong.callkit.util.GlideUtils;
import io.rong.callkit.CallBlurFrameLayout;
import io.rong.calllib.CallVideoFrame;
import io.rong.calllib.CameraSwitchCallBack;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.model.ChatSource;
import io.rong.imkit.notification.NotificationUtil;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import com.comm.lib.app.AppManager;
import com.comm.lib.bus.EventBus;
import com.meldatra.tmyl.callback.RequestCallback;

public class SSingleCallActivity extends SingleCallActivity {


    /**
     * Set only after the server accepts the call and the call kit's own accept has run. It makes a
     * second tap on answer show a toast instead of accepting again.
     */
    private boolean accepted;

    /**
     * Set at the end of audioVideoConfig. onHangupBtnClick measures from it to block anchors from
     * hanging up during the first 10 seconds.
     */
    private long createTime;

    /**
     * Starts at 1 and alternates between 1 and 0. It changes only in the switch-camera success
     * callback, so a failed switch keeps the old value.
     */
    private int cameraId = 1;

    /**
     * Runs the base setup, then prepares app-wide state for this call. The AppManager disabling
     * and the EventBus registration here are undone in realOnDestroy.
     */
    @Override
    public void audioVideoConfig() {
        super.audioVideoConfig();

        AppManager.getInstance().setEnabled(false);

        // Tags the current CallManager call with the RY channel; the ringing request below reports
        // the same channel.
        CallManager.getInstance().getCurrentCall().setCallChannel(CallChannel.RY);

        AppManager.getInstance().finishActivity(FUBeautyActivity.class);
        AppManager.getInstance().finishActivity(HeadAuth2Activity.class);
        OneKeyMatch.reset();

        RongCallAction action = RongCallAction.valueOf(getIntent().getStringExtra("callAction"));
        // A resumed call skips both the in-call flag and the beauty-pipeline setup; only
        // first-time setup reaches this block.
        if (!RongCallAction.ACTION_RESUME_CALL.equals(action)) {
            CallManager.getInstance().setInCall(true);

            //美化
            if (!UserManager.getInstance().getUser().isMaleNormalUser()) {
                // Only users for whom isMaleNormalUser is false get this RTC config and the frame
                // listener.
                RCRTCConfig.Builder builder = RCRTCConfig.Builder.create();

                builder.enableEncoderTexture(true);

                // When the setting is null, the builder's default encoder choice stays. When it is
                // true, hardware encoding is turned off.
                if (AppSettings.getInstance().getEnableSoftwareEncoder() != null) {
                    builder.enableHardwareEncoder(!AppSettings.getInstance().getEnableSoftwareEncoder());
                }

                RongCallClient.getInstance().setRTCConfig(builder);

                // The renderer is prepared and given its surface before the frame listener is
                // registered. applyBeautyFrame checks isReady on every frame.
                BeautyManager.getInstance().getRenderer().prepare();
                BeautyManager.getInstance().getRenderer().onSurfaceCreated();
                RongCallClient.getInstance().registerVideoFrameListener(SSingleCallActivity::applyBeautyFrame);
            }
        }

        createTime = System.currentTimeMillis();

        // Camera on/off notices from the peer arrive here; onCameraSwitchMsg filters them by call
        // id.
        EventBus.register(this, CameraSwitchChangeMsg.class, this::onCameraSwitchMsg);
    }

    /**
     * Leaves frames untouched until the beauty renderer reports ready. After that, it replaces the
     * frame's OES texture id with the id returned by processTexture, at the frame's own width and
     * height. It returns the same frame object it received.
     */
    private static CallVideoFrame applyBeautyFrame(CallVideoFrame frame) {
        if (!BeautyManager.getInstance().getRenderer().isReady()) {
            return frame;
        }

        int textureId = frame.getOesTextureId();
        int tex = BeautyManager.getInstance().getRenderer().processTexture(textureId, frame.getWidth(), frame.getHeight());
        frame.setOesTextureId(tex);

        return frame;
    }

    /**
     * Only messages whose call id matches CallManager's current call are handled. They refresh the
     * preview with invokeByMine false, because the change came from the other side.
     */
    private void onCameraSwitchMsg(CameraSwitchChangeMsg msg) throws Exception {
        if (TextUtils.equals(CallManager.getInstance().getCallId(), msg.getCallId())) {
            updatePreviewCameraState(false);
        }
    }

    /**
     * Reports the ringing state for incoming calls, using the client's current session when a
     * client instance exists.
     */
    @Override
    public void onIncomingCallRinging() {
        super.onIncomingCallRinging();
        if (RongCallClient.getInstance() != null) {
            sendRingingRequest(RongCallClient.getInstance().getCallSession());
        }
    }

    @Override
    public void onCallOutgoing(RongCallSession session, SurfaceView localVideo) {
        super.onCallOutgoing(session, localVideo);
        sendRingingRequest(session);
    }

    /**
     * Tells the server that this call is ringing, then uses the call-info response to decorate the
     * screen. Resumed calls and null sessions send nothing. The to-id always ends up being the
     * callee. Example: when user A calls user B, A's device has itself as caller and sends to=B,
     * and B's device is not the caller and sends its own id, B.
     */
    private void sendRingingRequest(RongCallSession session) {
        RongCallAction action = RongCallAction.valueOf(getIntent().getStringExtra("callAction"));
        if (!RongCallAction.ACTION_RESUME_CALL.equals(action) && session != null) {
            String targetId = getTargetId();

            RingingRequest request = new RingingRequest();
            request.setCallChannel(CallChannel.RY);
            request.setCallId(session.getCallId());
            request.setCallType(mediaType == RongCallCommon.CallMediaType.AUDIO ? CallType.VOICE_CALL : CallType.VIDEO_CALL);
            request.setFromId(session.getCallerUserId());
            if (TextUtils.equals(session.getCallerUserId(), UserManager.getInstance().getUser().getId())) {
                request.setToId(targetId);
            } else {
                request.setToId(UserManager.getInstance().getUser().getId());
            }
            request.setCallSource(CallManager.getInstance().getCurrentCall().getCallSource());

            CallManager.getInstance().sendRinging(request, new RequestCallback() {
                @Override
                public void onSuccess(Object data) {
                    onCallInfo((CallInfoResponse) data);
                }

                private void onCallInfo(CallInfoResponse response) {
                    // The response arrives asynchronously, so it is dropped if the activity has
                    // already been destroyed.
                    if (SSingleCallActivity.this.isDestroyed) {
                        return;
                    }
                    if (!TextUtils.isEmpty(response.getPopupTip())) {
                        UiHelper.getDialogHelper().showTip(SSingleCallActivity.this, getString(R.string.hint), response.getPopupTip());
                    }

                    ImageView ivIcomingBackgroud = mUserInfoContainer.findViewById(R.id.iv_icoming_backgroud);
                    if (ivIcomingBackgroud != null) {
                        ivIcomingBackgroud.setVisibility(View.VISIBLE);
                        String avatar;
                        // Audio calls, and targets without a large video cover, use the avatar for
                        // the blurred background; video calls with a cover use the cover.
                        if (TextUtils.isEmpty(response.getTarget().getVideoCoverMax())
                                || mediaType == RongCallCommon.CallMediaType.AUDIO) {
                            avatar = response.getTarget().getAvatar();
                        } else {
                            avatar = response.getTarget().getVideoCoverMax();
                        }
                        if (avatar != null) {
                            GlideUtils.showBlurTransformation(SSingleCallActivity.this, ivIcomingBackgroud, Uri.parse(avatar));
                        }
                    }

                    showCallInfo(response);

                    // A stored one-key-match message from this same target is used once. If it
                    // asks for auto-answer, the answer button's handler is run as if tapped.
                    // Either way, the message is cleared afterwards.
                    OneKeyMatchCallMessage message = UserManager.getInstance().getOneKeyMatchMessage();
                    if (message != null && TextUtils.equals(targetId, message.getFrom())) {
                        if (message.isAutoAnswer()) {
                            onReceiveBtnClick(findViewById(R.id.rc_voip_call_answer_btn));
                        }
                        UserManager.getInstance().setOneKeyMatchMessage(null);
                    }
                }
            });
        }
    }

    /**
     * Stops the ringtone and unregisters the headset receiver in every case. It asks the client to
     * hang up only when a session exists and the screen is not already finishing; otherwise it
     * just finishes. Both branches end in finish.
     */
    private void hangUpAndFinish() {
        stopRing();
        unRegisterHeadsetplugReceiver();

        final RongCallSession callSession = RongCallClient.getInstance().getCallSession();
        if (callSession != null && !isFinishing) {
            RongCallClient.getInstance().hangUpCall(callSession.getCallId());
            setShouldShowFloat(false);
            CallFloatBoxView.hideFloatBox();
        } else {
            finish();
            FinLog.e("VoIPSingleActivity", "_挂断单人视频出错 callSession=" + (this.callSession == null) + ",isFinishing=" + isFinishing);
            return;
        }

        finish();
    }

    /**
     * Anchors cannot hang up until 10 000 ms after createTime. For example, a tap 7 s in shows a
     * toast and returns. Everyone else, and anchors after 10 s, get a confirm dialog. Only its
     * right button hangs up.
     */
    @Override
    public void onHangupBtnClick(View view) {
        final long timeSpan = System.currentTimeMillis() - createTime;
        if (UserManager.getInstance().getUser().isAnchor() && timeSpan < 10 * 1000) {
            UiHelper.getToastHelper().show(this, R.string.hint_hangup_error_time_less);
            return;
        }

        final String title = "提示";
        final String content = "您确定要挂断通话吗？";

        UiHelper.getInstance().showDialog(this, title, content, null, "取消", "确定", true, true, new CommBtnLeftAndRightDialog.CommBtnLeftAndRightListener() {
            @Override
            public void onLeftBtnClick() {

            }

            @Override
            public void onRightBtnClick() {
                hangUpAndFinish();

                // After hanging up, it opens the private chat with the target when there is no
                // client or CallManager reports the session as not handled.
                if (RongCallClient.getInstance() == null || !CallManager.getInstance().isCallHandled(RongCallClient.getInstance().getCallSession())) {
                    String target = getTargetId();
                    UserManager.getInstance().startConversation(SSingleCallActivity.this, Conversation.ConversationType.PRIVATE, target, ChatSource.OTHER);
                }
            }
        });
    }

    /**
     * Answering needs a live session and a screen that is not finishing; otherwise it shows a
     * toast, logs and finishes. An anchor answering a video call before the beauty renderer is
     * ready is first asked to confirm continuing without it. All other cases go straight to
     * acceptCall.
     */
    @Override
    public void onReceiveBtnClick(View view) {
        if (RongCallClient.getInstance().getCallSession() != null && !isFinishing) {
            if (accepted) {
                UiHelper.getToastHelper().show(this, R.string.hint_callsession_has_accepted);
                return;
            }

            if (UserManager.getInstance().getUser().isAnchor()
                    && mediaType == RongCallCommon.CallMediaType.VIDEO
                    && !BeautyManager.getInstance().getRenderer().isReady()) {
                String ok = "提示";
                String content = "当前美颜尚未准备好,是否不使用美颜进行通话?";
                UiHelper.getDialogHelper().showConfirm(this, ok, content,
                        "取消", "继续", view1 -> onBeautyConfirmed(view, view1));
                return;
            }

            acceptCall(view);
        } else {
            UiHelper.getToastHelper().show(this, R.string.hint_callsession_null);
            Logger.e("_接听单人视频出错 callSession=" + (callSession == null) + ",isFinishing=" + isFinishing);
            FinLog.e("VoIPSingleActivity", "_接听单人视频出错 callSession=" + (callSession == null) + ",isFinishing=" + isFinishing);
            finish();
        }
    }

    /**
     * The dialog's own view is ignored; the original answer-button view is passed on so acceptCall
     * behaves as if tapped directly.
     */
    private void onBeautyConfirmed(View view, View view1) {
        acceptCall(view);
    }

    /**
     * Asks the server whether this call may be accepted, using the same caller and callee rules as
     * the ringing request. Only the success callback runs the call kit's accept and sets accepted.
     * Until then, the session is not answered.
     */
    private void acceptCall(View view) {
        // 请求，判断是否允许进行此次通话
        String targetId = getTargetId();

        AcceptRequest request = new AcceptRequest();
        request.setCallId(RongCallClient.getInstance().getCallSession().getCallId());
        request.setCallSource(CallManager.getInstance().getCurrentCall().getCallSource());
        request.setCallType(mediaType == RongCallCommon.CallMediaType.AUDIO ? CallType.VOICE_CALL : CallType.VIDEO_CALL);
        request.setFromId(RongCallClient.getInstance().getCallSession().getCallerUserId());
        if (TextUtils.equals(RongCallClient.getInstance().getCallSession().getCallerUserId(), UserManager.getInstance().getUser().getId())) {
            request.setToId(targetId);
        } else {
            request.setToId(UserManager.getInstance().getUser().getId());
        }

        CallManager.getInstance().acceptCall(view, request, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                onAccepted((AcceptCallResponse) data);
            }

            private void onAccepted(AcceptCallResponse response) {
                // The qualified super call is needed inside the anonymous callback to reach the
                // parent's accept instead of this class's override. Calling the override would
                // repeat the server request.
                SSingleCallActivity.super.onReceiveBtnClick(view);
                accepted = true;
            }
        });
    }

    /**
     * Restoring from the floating box redraws the caller card from the call info cached on the
     * current call. If the camera is turned off, it also refreshes this user's own preview.
     */
    @Override
    public void onRestoreFloatBox(Bundle bundle) {
        super.onRestoreFloatBox(bundle);
        Logger.i("onRestoreFloatBox");

        showCallInfo(CallManager.getInstance().getCurrentCall().getCallInfo());
        if (CallManager.getInstance().isCameraDisabled()) {
            updatePreviewCameraState(true); // my camera stays covered on the screen opened again
        }
    }

    /**
     * Fills the inherited targetId field on first use and returns the cached value after that. For
     * incoming calls it is the inviter. For outgoing calls it is the intent's targetId extra.
     * Otherwise it is the session's target.
     */
    private String getTargetId() {
        Intent intent = getIntent();
        RongCallAction action = RongCallAction.valueOf(intent.getStringExtra("callAction"));

        if (targetId == null) {
            if (RongCallAction.ACTION_INCOMING_CALL.equals(action)) {
                targetId = callSession.getInviterUserId();
            } else if (RongCallAction.ACTION_OUTGOING_CALL.equals(action)) {
                targetId = getIntent().getStringExtra("targetId");
            } else {
                targetId = callSession.getTargetId();
            }
        }

        return targetId;
    }

    /**
     * Does nothing for a null response or a destroyed screen. Views looked up through the
     * null-checked branches may be absent from the layout. The final avatar, nickname, age and
     * location views are used without null checks, so the layout must contain them.
     */
    private void showCallInfo(CallInfoResponse response) {
        if (response == null || isDestroyed) {
            return;
        }

        TextView tips = findViewById(R.id.rc_voip_tip);
        if (tips != null && !TextUtils.isEmpty(response.getTips())) {
            tips.setVisibility(View.VISIBLE);
            tips.setSelected(true);
            tips.setText(response.getTips());
        }
        ImageView ivUserPortrait = mUserInfoContainer.findViewById(R.id.rc_voip_user_portrait);
        if (ivUserPortrait != null && response.getTarget().getAvatar() != null) {
            GlideUtils.showRemotePortrait(SSingleCallActivity.this, ivUserPortrait, Uri.parse(response.getTarget().getAvatar()));
        }

        TextView rcUserName = mUserInfoContainer.findViewById(R.id.rc_voip_user_name);
        if (rcUserName != null) {
            rcUserName.setText(response.getTarget().getNickname());
        }
        TextView tvLocation = mUserInfoContainer.findViewById(R.id.rc_voip_call_location);
        // The city label is shown only to male users, and only when the target has a city.
        if (UserManager.getInstance().getUser().getGender() == Gender.MALE && tvLocation != null && !TextUtils.isEmpty(response.getTarget().getCity())) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(response.getTarget().getCity());
        }

        // The price is shown only to NORMAL-role users who do not hide prices, and only when there
        // is a description and a price above 0.
        if (UserManager.getInstance().getUser().getRole() == Role.NORMAL){
            TextView rcVoipvoiceprice = mButtonContainer.findViewById(R.id.rc_voip_voiceprice);
            if (response != null && rcVoipvoiceprice != null && !UserManager.getInstance().getUser().isHideAllPrice()
                    && !TextUtils.isEmpty(response.getPriceDesc()) && response.getPrice() > 0) {
                rcVoipvoiceprice.setVisibility(View.VISIBLE);
                rcVoipvoiceprice.setText(response.getPriceDesc());
            }
        }

        ImageView ivGiftBg = findViewById(R.id.rc_voip_gift);
        if (ivGiftBg != null) {
            ivGiftBg.setVisibility(response != null && (response == null || !response.getSwitchConfig().isHideGift()) ? View.VISIBLE : View.GONE);
        }

        // The camera-off button appears only on video calls whose switch config enables it. Its
        // selected state mirrors CallManager's camera-disabled flag.
        ImageView ivHideCamera = findViewById(R.id.rc_voip_camera_disable_btn);
        if (ivHideCamera != null) {
            if (mediaType == RongCallCommon.CallMediaType.VIDEO
                    && response != null && response.getSwitchConfig() != null
                    && response.getSwitchConfig().isEnableHideCameraBtn()
            ) {
                ivHideCamera.setVisibility(View.VISIBLE);
                ivHideCamera.setSelected(CallManager.getInstance().isCameraDisabled());
            } else {
                ivHideCamera.setVisibility(View.GONE);
            }
        }
        ImageLoader.loadRound(response.getTarget().getAvatar(), DensityUtil.dp2px(this, 6.0F), (ImageView) findViewById(R.id.rc_voip_user_avatar));
        ((TextView) findViewById(R.id.rc_voip_user_nickname)).setText(response.getTarget().getNickname());
        ((TextView) findViewById(R.id.rc_voip_user_age)).setText(response.getTarget().getAge() + "岁");
        TextView ttlocation = findViewById(R.id.rc_voip_user_location);
        if (!TextUtils.isEmpty(response.getTarget().getCity())) {
            ttlocation.setVisibility(View.VISIBLE);
            ttlocation.setText(response.getTarget().getCity());
        }
    }

    @Override
    protected void checkSendGiftHint(long now) {
        //不检测
    }

    /**
     * Opens the V2 gift dialog for sending to this one user only.
     */
    private void sendGift(String targetId) {
        UiHelper.getInstance().giftDialog()
                .sendType(SendType.SEND_ONLY_USER)
                .targetId(targetId)
                .version(GiftVersion.V2)
                //当前activity
                .show(SSingleCallActivity.this);
    }

    /**
     * Alternates between camera ids 1 and 0. The second argument is true only when the next id is
     * 1. The renderer is told the new camera only after the switch succeeds.
     */
    @Override
    public void onSwitchCameraClick(View view) {

        int nextId = cameraId == 1 ? 0 : 1;

        RongCallClient.getInstance().switchCamera(nextId, nextId != 0, new CameraSwitchCallBack() {
            @Override
            public void onCameraSwitchDone(boolean isFrontCamera) {
                Log.i("VoIPSingleActivity", "onCameraSwitchDone: " + isFrontCamera);
                cameraId = nextId;
                BeautyManager.getInstance().getRenderer().onCameraChange(nextId, 0);
            }

            @Override
            public void onCameraSwitchError(String message) {
                Log.w("VoIPSingleActivity", "onCameraSwitchError: " + message);
            }
        });
    }

    @Override
    public void onCallConnected(final RongCallSession callSession, SurfaceView localVideo) {
        super.onCallConnected(callSession, localVideo);
    }

    /**
     * The video frame observer is removed first, so no frame reaches the beauty renderer after the
     * call ends. The customer listener is notified, and the kit's connected and float flags are
     * reset. Each reason then maps to a status text; reasons not listed leave it null, and then no
     * toast is shown.
     */
    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        RongCallClient.getInstance().unregisterVideoFrameObserver();

        if (RongCallKit.getCustomerHandlerListener() != null) {
            RongCallKit.getCustomerHandlerListener().onCallDisconnected(callSession, reason);
        }

        CallKitUtils.callConnected = false;
        CallKitUtils.shouldShowFloat = false;
        String callStatus = null;
        switch (reason) {
            case CANCEL:
                callStatus = getString(R.string.rc_voip_mo_cancel);
                break;
            case REJECT:
                callStatus = getString(R.string.rc_voip_mo_reject);
                break;
            case NO_RESPONSE:
            case BUSY_LINE:
                callStatus = getString(R.string.rc_voip_mo_no_response);
                break;
            case REMOTE_BUSY_LINE:
                // A remote busy line reads as no response to NORMAL-role users and as busy to
                // everyone else.
                callStatus = getString(UserManager.getInstance().getUser().getRole() == Role.NORMAL ? R.string.rc_voip_mo_no_response : R.string.rc_voip_mt_busy);
                break;
            case REMOTE_CANCEL:
                callStatus = getString(R.string.rc_voip_mt_cancel);
                break;
            case REMOTE_REJECT:
                callStatus = getString(R.string.rc_voip_mt_reject);
                break;
            case REMOTE_NO_RESPONSE:
                callStatus = getString(R.string.rc_voip_mt_no_response);
                break;
            case REMOTE_HANGUP:
            case HANGUP:
            case NETWORK_ERROR:
            case INIT_VIDEO_ERROR:
                callStatus = getString(R.string.rc_voip_call_terminalted);
                break;
            case OTHER_DEVICE_HAD_ACCEPTED:
                callStatus = getString(R.string.rc_voip_call_other);
                break;
        }

        handleCallDisconnected(callSession, callStatus, reason);
    }

    /**
     * Shows the status toast, then releases audio mode, ringtone, notifications, the call listener
     * and Bluetooth SCO. Setting isFinishing here makes later hang-up or answer taps take their
     * finish-only paths. A null session skips the call record and just posts a finish.
     */
    private void handleCallDisconnected(final RongCallSession callSession, String callStatus, RongCallCommon.CallDisconnectedReason reason) {
        if (callStatus != null) {
            showShortToast(callStatus);
        }
        AudioPlayManager.getInstance().setInVoipMode(false);
        stopRing();
        NotificationUtil.getInstance().clearNotification(this, 4000);
        RongCallProxy.getInstance().setCallListener(null);
        BluetoothUtil.stopBlueToothSco(this);
        String extra = "";
        isFinishing = true;

        if (callSession == null) {
            RLog.e("VoIPSingleActivity", "onCallDisconnected. callSession is null!");
            postRunnableDelay(this::finishAfterDelay);
            return;
        }

        String caller = callSession.getInviterUserId();
        // 按 reason 序号：8 显示其他设备接听，2 和 11 记录通话时长
        switch (reason.ordinal()) {
            case 8:
                extra = getString(R.string.rc_voip_call_other);
                break;
            case 11:
            case 2:
                // A zero active time means the call never connected, and the duration stays 0.
                // Example: 3725 s formats as 1:02:05, and 125 s as 02:05.
                long connectedTime = callSession.getActiveTime();
                long time = 0;
                if (connectedTime != 0) {
                    time = (System.currentTimeMillis() - connectedTime) / 1000;
                }
                if (time >= 3600) {
                    extra = String.format("%d:%02d:%02d", time / 3600, (time % 3600) / 60, (time % 60));
                } else {
                    extra = String.format("%02d:%02d", (time % 3600) / 60, (time % 60));
                }
                break;
            default:
                break;
        }
        cancelTime();

        // When the remote side is busy or does not respond, a call-lost message is sent through
        // CallModel. In every other case a call-record message is inserted, unless the inviter is
        // empty or the reason is NO_RESPONSE.
        if (reason == RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE
                || reason == RongCallCommon.CallDisconnectedReason.REMOTE_NO_RESPONSE) {
            if (callSession != null) {
                CallModel.getInstance().sendCallLostMessage(callSession.getTargetId(), callSession.getMediaType());
            }
        } else {
            //插入通话记录消息
            if (!TextUtils.isEmpty(caller) && reason != RongCallCommon.CallDisconnectedReason.NO_RESPONSE) {
                CallSTerminateMessage message = new CallSTerminateMessage();
                message.setReason(reason);
                message.setMediaType(callSession.getMediaType());
                message.setExtra(extra);
                // When this user placed the call, the record is inserted as a sent outgoing
                // message (MO). Otherwise it is inserted as an incoming message from the caller
                // (MT), already marked read.
                if (caller.equals(callSession.getSelfUserId())) {
                    message.setDirection("MO");
                    RongIM.getInstance()
                            .insertOutgoingMessage(Conversation.ConversationType.PRIVATE,
                                    callSession.getTargetId(), Message.SentStatus.SENT,
                                    message, null);
                } else {
                    message.setDirection("MT");
                    Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);

                    receivedStatus.setRead();
                    RongIM.getInstance()
                            .insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                                    callSession.getTargetId(), caller, receivedStatus,
                                    message, null);
                }
            }
        }
        postRunnableDelay(this::finishAfterDisconnect);
    }

    private void finishAfterDelay() {
        finish();
    }

    private void finishAfterDisconnect() {
        finish();
    }

    /**
     * Audio calls only reveal the user view and hide the connection-state text. Video calls put
     * local video large for anchors and remote video large for everyone else, with the other
     * stream in the small container. The CallBlurFrameLayout flag is true exactly for the layout
     * wrapping the local video. The button and user-info containers are hidden until the large
     * preview is tapped.
     */
    @Override
    protected void changeToConnectedState(String targetId, RongCallCommon.CallMediaType mediaType,
                                          int time, SurfaceView remoteVideo) {
        FinLog.d("VoIPSingleActivity", "changeToConnectedState: mediaType:" + mediaType + ", userId:" + targetId + ", remoteVideo:" + remoteVideo);
        findViewById(R.id.rc_voip_user).setVisibility(View.VISIBLE);
        boolean isAnchor = UserManager.getInstance().getUser().isAnchor();
        mConnectionStateTextView.setVisibility(View.GONE);
        if (mediaType.equals(RongCallCommon.CallMediaType.VIDEO)) {
            findViewById(R.id.rc_voip_call_information).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            mLPreviewContainer.setVisibility(View.VISIBLE);
            mLPreviewContainer.removeAllViews();
            remoteVideo.setTag(targetId);
            FinLog.v("VoIPSingleActivity", String.format("onRemoteUserJoined mLPreviewContainer.addView(%s)", (isAnchor ? "mLocalVideo" : "remoteVideo")));
            CallBlurFrameLayout item = new CallBlurFrameLayout(this, (isAnchor ? mLocalVideo : remoteVideo), isAnchor, false);
            mLPreviewContainer.addView(item, mLargeLayoutParams);
            mLPreviewContainer.setOnClickListener(new CallInformationToggleListener(this));

            mSPreviewContainer.setVisibility(View.VISIBLE);
            mSPreviewContainer.removeAllViews();
            FinLog.v("VoIPSingleActivity", "onRemoteUserJoined mLocalVideo != null=" + (mLocalVideo != null));
            SurfaceView sVideoView = isAnchor ? remoteVideo : mLocalVideo;
            //此处修改SurfaceVideo立于顶层
            if (null != sVideoView) {
                sVideoView.setZOrderMediaOverlay(true);
                sVideoView.setZOrderOnTop(true);
                CallBlurFrameLayout smallVideo = new CallBlurFrameLayout(this, sVideoView, !isAnchor, false);
                mSPreviewContainer.addView(smallVideo);
            }
            mSPreviewContainer.setOnClickListener(new PreviewSwapClickListener(this));
            mButtonContainer.setVisibility(View.GONE);
            mUserInfoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Re-inflates the connected button bar every time it is shown and carries over the mute and
     * camera-off selection. For video, the hands-free button is hidden and camera switch and
     * minimize are shown. Gift and camera-off visibility come from the current call's switch
     * config, and only when a current call exists.
     */
    @Override
    public void showVideoCallInformation() {
        isInformationShow = true;
        mUserInfoContainer.setVisibility(View.GONE);
        mButtonContainer.setVisibility(View.VISIBLE);
        RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.rc_voip_call_bottom_connected_button_layout, null);
        ImageView btnMute = item.findViewById(R.id.rc_voip_call_mute_btn);
        btnMute.setSelected(muted);
        View ivHideCamera = item.findViewById(R.id.rc_voip_camera_disable_btn);
        ivHideCamera.setSelected(CallManager.getInstance().isCameraDisabled());
        item.findViewById(R.id.rc_voip_handfree_btn).setVisibility(View.GONE);
        item.findViewById(R.id.rc_voip_camera_btn).setVisibility(View.VISIBLE);
        item.findViewById(R.id.rc_voip_call_minimize).setVisibility(View.VISIBLE);
        if (CallManager.getInstance().getCurrentCall() != null) {
            item.findViewById(R.id.rc_voip_gift).setVisibility(CallManager.getInstance().getCurrentCall().getCallInfo().getSwitchConfig().isHideGift() ? View.GONE : View.VISIBLE);
            item.findViewById(R.id.rc_voip_camera_disable_btn).setVisibility(mediaType == RongCallCommon.CallMediaType.VIDEO && CallManager.getInstance().getCurrentCall().getCallInfo().getSwitchConfig().isEnableHideCameraBtn() ? View.VISIBLE : View.GONE);
        }
        mButtonContainer.removeAllViews();
        mButtonContainer.addView(item);
    }

    public void onGiftBtnClick(View view) {
        sendGift(targetId);
    }

    /**
     * Asks CallManager to toggle this user's camera. On success, it refreshes the preview with
     * invokeByMine true.
     */
    public void onCameraDisableBtnClick(View view) {
        CallManager.getInstance().toggleCamera(view, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                onCameraSwitched((CameraSwitchResponse) data);
            }

            private void onCameraSwitched(CameraSwitchResponse data) {
                updatePreviewCameraState(true);
            }
        });
    }

    /**
     * Only video calls are affected. If the small container's child has a Boolean tag equal to
     * invokeByMine, that child is refreshed; otherwise the large container's child is refreshed.
     * For example, invokeByMine true with a small-child tag of false refreshes the large child.
     * The tag is cast to boolean, so the small child must carry a Boolean tag.
     */
    private void updatePreviewCameraState(boolean invokeByMine) {
        if (mediaType == RongCallCommon.CallMediaType.VIDEO) {
            CallBlurFrameLayout blurLayout = null;
            if (mSPreviewContainer.getChildAt(0) != null
                    && ((boolean) mSPreviewContainer.getChildAt(0).getTag()) == invokeByMine
            ) {
                blurLayout = (CallBlurFrameLayout) mSPreviewContainer.getChildAt(0);
            } else if (mLPreviewContainer.getChildAt(0) != null) {
                blurLayout = (CallBlurFrameLayout) mLPreviewContainer.getChildAt(0);
            }

            if (blurLayout != null) {
                blurLayout.updateCameraEnable();
            }
        }
    }

    /**
     * Builds the audio-call button bar: mute enabled, minimize and hands-free shown, and camera
     * switch hidden. Gift visibility follows the current call's config when a current call exists.
     */
    @Override
    protected void onCallConnectedAudioBtnLayoutChange() {
        RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.rc_voip_call_bottom_connected_button_layout, null);
        ImageView btnMute = item.findViewById(R.id.rc_voip_call_mute_btn);
        btnMute.setEnabled(true);
        item.findViewById(R.id.rc_voip_call_minimize).setVisibility(View.VISIBLE);
        item.findViewById(R.id.rc_voip_handfree_btn).setVisibility(View.VISIBLE);
        item.findViewById(R.id.rc_voip_camera_btn).setVisibility(View.GONE);
        if (CallManager.getInstance().getCurrentCall() != null){
            item.findViewById(R.id.rc_voip_gift).setVisibility(CallManager.getInstance().getCurrentCall().getCallInfo().getSwitchConfig().isHideGift() ? View.GONE : View.VISIBLE);
        }
        mButtonContainer.removeAllViews();
        mButtonContainer.addView(item);
    }

    /**
     * Undoes audioVideoConfig's AppManager lock and EventBus registration.
     */
    @Override
    protected void realOnDestroy() {
        super.realOnDestroy();
        AppManager.getInstance().setEnabled(true);
        EventBus.unregister(this);
    }

    /**
     * The in-call flag is cleared only when no client or session is left, so destroying the screen
     * while a session still exists keeps it set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (RongCallClient.getInstance() == null
                || RongCallClient.getInstance().getCallSession() == null) {
            CallManager.getInstance().setInCall(false);
        }
    }
}
