/*
 * Extends the call kit's one-to-one call screen with server checks and per-user UI for voice and
 * video calls. When a call rings (incoming) or goes out (outgoing), sendRingingRequest reports it
 * through CallModel. It stores the returned call info in CallManager and uses it to fill in the
 * avatar, name, price, gift button and photo album. It also auto-answers a matching pending
 * one-key-match call. Answering first sends an accept request, and the base answer runs only if
 * that succeeds. On disconnect the code resets the static CallFloatBoxView flags ln and violation,
 * shows a reason toast, may write a call record message into the private conversation, and then
 * finishes after a delay.
 */
package com.meldatra.tmyl.view.activity.message;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.rtc.utils.FinLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.AppManager;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.log.util.LogUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.AddEntry;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.request.AcceptRequest;
import com.meldatra.tmyl.bean.request.RingingRequest;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.DynamicLoadManager;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.OneKeyMatch;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.data.CallModel;
import com.meldatra.tmyl.message.content.OneKeyMatchCallMessage;
import com.meldatra.tmyl.view.activity.mine.FUBeautyActivity;
import com.meldatra.tmyl.view.activity.mine.HeadAuth2Activity;
import com.meldatra.tmyl.view.adapter.VoipAlbumAdapter;
import com.meldatra.tmyl.view.widget.ninegrid.NineGridImage;
import com.meldatra.tmyl.view.widget.ninegrid.preview.ImagePreviewActivity;

import io.reactivex.disposables.Disposable;
import io.rong.callkit.CallBlurFrameLayout;
import io.rong.callkit.CallFloatBoxView;
import io.rong.callkit.RongCallAction;
import io.rong.callkit.RongCallKit;
import io.rong.callkit.RongCallProxy;
import io.rong.callkit.SingleCallActivity;
import io.rong.callkit.util.BluetoothUtil;
import io.rong.callkit.util.CallKitUtils;
import io.rong.callkit.util.GlideUtils;
import io.rong.calllib.CameraSwitchCallBack;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.utils.NotificationUtil;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 来电界面分接通前和接通后UI
 */
public class SSingleCallActivity extends SingleCallActivity {
    /**
     * Looked up again on every refreshUserData call, which also sets its visibility and click
     * listener.
     */
    ImageView giftButton;
    /**
     * Milliseconds when onCreate finished. onHangupBtnClick uses it to stop anchors from hanging
     * up within the first 10 seconds.
     */
    private long createTime;
    /**
     * Set only after the server accepts and the base answer has run. Any later receive click then
     * shows a toast instead of sending a second accept.
     */
    private boolean accepted;
    /**
     * Starts at 1 and changes only in onCameraSwitchDone. A failed switch leaves it unchanged, so
     * the next click asks for the same camera again.
     */
    private int mCameraFacing = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call action is read before super.onCreate so that the flag reset and beauty
        // preparation below happen before the base class builds its views.
        RongCallAction callAction = RongCallAction.valueOf(getIntent().getStringExtra("callAction"));
        // For any action other than resuming an existing call, users who are not male normal users
        // get ln cleared and the beauty module prepared. A resumed call keeps whatever flag values
        // the float box already holds.
        if (!RongCallAction.ACTION_RESUME_CALL.equals(callAction)) {
            if (!UserManager.getInstance().getUser().isMaleNormalUser()) {
                CallFloatBoxView.ln = false;
                DynamicLoadManager.getInstance().getBeautyModule().prepare();
            }
        }
        super.onCreate(savedInstanceState);
        createTime = System.currentTimeMillis();

        // Any open beauty or head-auth screens are closed once the call screen exists.
        AppManager.getInstance().finishActivity(FUBeautyActivity.class);
        AppManager.getInstance().finishActivity(HeadAuth2Activity.class);

        //消除一键匹配通话
        OneKeyMatch.cancelMatch();
    }

    @Override
    public void onIncomingCallRinging() {
        // Callee side: the base ringing handling runs first, then the current session is reported.
        // If there is no call client, nothing is reported.
        super.onIncomingCallRinging();
        if (RongCallClient.getInstance() != null) {
            sendRingingRequest(RongCallClient.getInstance().getCallSession());
        }
    }

    @Override
    public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
        // Caller side: the session the call kit passed in is reported directly, not read again
        // from the client.
        super.onCallOutgoing(callSession, localVideo);
        sendRingingRequest(callSession);
    }

    /**
     * Does nothing for a null session. fromId is always the caller. toId is the target when the
     * current user is the caller, and the current user otherwise. Example: user A calls B gives
     * from A, to B; B calls A gives from B, to A. AUDIO maps to VOICE_CALL and any other media
     * type maps to VIDEO_CALL.
     */
    private void sendRingingRequest(RongCallSession callSession) {
        if (callSession == null) {
            return;
        }
        // Resolved here, before the request is sent, so targetId is cached by the time the
        // response and the gift button need it.
        String targetUserId = getTargetId();
        RingingRequest request = new RingingRequest();
        request.setCallId(callSession.getCallId());
        request.setCallType(mediaType == RongCallCommon.CallMediaType.AUDIO ? CallType.VOICE_CALL : CallType.VIDEO_CALL);
        request.setFromId(callSession.getCallerUserId());
        if (TextUtils.equals(callSession.getCallerUserId(), UserManager.getInstance().getUser().getId())) {
            //主叫
            request.setToId(targetUserId);
        } else {
            //被叫
            request.setToId(UserManager.getInstance().getUser().getId());
        }
        // The call source comes from CallManager, the same value the accept request sends later.
        request.setCallSource(CallManager.getInstance().getCallSource());
        CallModel.getInstance().ringing(request, new ApiObserver<CallInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final CallInfoResponse callInfoResponse) {
                Logger.i("ringing-onNext");
                // The call info is stored before the isDestroyed check, so onRestoreFloatBox can
                // still find it even if this screen was destroyed while the request was in flight.
                CallManager.getInstance().setCallInfo(callInfoResponse);
                if (isDestroyed) {
                    return;
                }

                // Anchors only. ln becomes true when the target is flagged, and violation starts
                // out equal to ln. The popup tip appears only for video calls that have a
                // non-empty tip.
                if (UserManager.getInstance().getUser().isAnchor()) {
                    CallFloatBoxView.ln = UserManager.getInstance().getUser().isAnchor() && callInfoResponse.getTarget().isLn();
                    CallFloatBoxView.violation = CallFloatBoxView.ln;
                    if (mediaType.equals(RongCallCommon.CallMediaType.VIDEO) && !TextUtils.isEmpty(callInfoResponse.getPopupTip())) {
                        UiHelper.getAlertDialogs().showHint(SSingleCallActivity.this, getString(R.string.hint), callInfoResponse.getPopupTip());
                    }
                }

                //等待接听显示头像
                ImageView bg = mUserInfoContainer.findViewById(R.id.iv_icoming_backgroud);
                // While the call waits to be answered, the incoming background shows a blurred
                // copy of the target's avatar, if the avatar URL is present.
                if (bg != null) {
                    bg.setVisibility(View.VISIBLE);
                    if (callInfoResponse.getTarget().getAvatar() != null) {
                        GlideUtils.showBlurTransformation(SSingleCallActivity.this,
                                bg, Uri.parse(callInfoResponse.getTarget().getAvatar()));
                    }
                }

                refreshUserData(callInfoResponse);

                // A pending match call is used only when its sender is this call's target. If it
                // asks for auto-answer, the same receive path as a button tap runs, so the server
                // accept check still applies. After a match the pending entry is cleared whether
                // or not it auto-answered.
                OneKeyMatchCallMessage msg = RongCloudManager.getInstance().getPendingMatchCall();
                if (msg != null && TextUtils.equals(targetUserId, msg.getFrom())) {
                    if (msg.isAutoAnswer()) {
                        onReceiveBtnClick(findViewById(R.id.rc_voip_call_answer_btn));
                    }
                    RongCloudManager.getInstance().setPendingMatchCall((OneKeyMatchCallMessage) null);
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure only a toast is shown. The screen stays open, and the call info and
                // user data are left untouched.
                Logger.e("ringing-error,error msg:" + e.getMsg());
                //不允许接听
                UiHelper.getToastHelper().showMessage(SSingleCallActivity.this, e.getMsg());
            }

        });
    }

    /**
     * Ringing and the headset receiver are stopped in both branches. A hang-up is sent only when a
     * session exists and the screen is not already finishing. In that case the float box is
     * suppressed and hidden so it does not outlive the call. Otherwise the screen only finishes
     * and logs the state.
     */
    private void hangUpAndFinish() {
        stopRing();
        unRegisterHeadsetplugReceiver();
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        if (session != null && !isFinishing) {
            RongCallClient.getInstance().hangUpCall(session.getCallId());
            setShouldShowFloat(false);
            CallFloatBoxView.hideFloatBox();
            finish();
        } else {
            finish();
            FinLog.e("VoIPSingleActivity", "_挂断单人视频出错 callSession=" + (callSession == null) + ",isFinishing=" + isFinishing);
        }
    }

    @Override
    public void onHangupBtnClick(View v) {
        // Milliseconds since onCreate. Example: an anchor tapping at 7000 ms is under 10 * 1000 =
        // 10000 ms, so they get a toast and the call continues; at 12000 ms the hang-up goes
        // through.
        long time = System.currentTimeMillis() - createTime;
        if (UserManager.getInstance().getUser().isAnchor() && time < 10 * 1000) {
            UiHelper.getToastHelper().showToast(this, R.string.hint_hangup_error_time_less);
            return;
        }

        // The hang-up and finish happen before the appraisal and conversation steps. Those steps
        // therefore start from a screen that is already finishing.
        hangUpAndFinish();

        if (RongCallClient.getInstance() != null) {
            //拨打评价
            if (CallManager.getInstance().showAppraiseIfNeeded(RongCallClient.getInstance().getCallSession())) {
                return;
            }
        }

        //会话中释放
        String fromUserId = getTargetId();
        // The conversation title uses the cached user name, or the loading placeholder when the
        // cache has no entry for the target.
        UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(fromUserId);
        RongCloudManager.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, fromUserId,
                userInfo != null ? userInfo.getName() : getString(R.string.userinfo_loading), null, ChatSource.OTHER);
    }


    @Override
    public void onReceiveBtnClick(View v) {
        RongCallSession currentSession = RongCallClient.getInstance().getCallSession();
        // Guards against a missing session or a screen already tearing down, for example after a
        // disconnect has set isFinishing. In that case it shows a toast, logs, finishes, and sends
        // no accept request.
        if (currentSession == null || isFinishing) {
            UiHelper.getToastHelper().showToast(this, R.string.hint_callsession_null);
            Logger.e("_接听单人视频出错 callSession=" + (callSession == null) + ",isFinishing=" + isFinishing);
            FinLog.e("VoIPSingleActivity", "_接听单人视频出错 callSession=" + (callSession == null) + ",isFinishing=" + isFinishing);
            finish();
            return;
        }

        if (accepted) {
            UiHelper.getToastHelper().showToast(this, R.string.hint_callsession_has_accepted);
            return;
        }


        String targetUserId = getTargetId();

        // Built the same way as the ringing request. fromId is the caller, and toId is the target
        // when the current user is the caller, otherwise the current user.
        AcceptRequest request = new AcceptRequest();
        request.setCallId(RongCallClient.getInstance().getCallSession().getCallId());
        request.setCallSource(CallManager.getInstance().getCallSource());
        request.setCallType(mediaType == RongCallCommon.CallMediaType.AUDIO ? CallType.VOICE_CALL : CallType.VIDEO_CALL);
        request.setFromId(RongCallClient.getInstance().getCallSession().getCallerUserId());
        if (TextUtils.equals(RongCallClient.getInstance().getCallSession().getCallerUserId(), UserManager.getInstance().getUser().getId())) {
            //主叫
            request.setToId(targetUserId);
        } else {
            //被叫
            request.setToId(UserManager.getInstance().getUser().getId());
        }


        CallModel.getInstance().accept(request, new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The button is disabled while the accept request runs so that repeated taps
                // cannot start parallel requests. v may be null when the auto-answer path found no
                // button.
                Logger.i("onReceiveBtnClick-accept-start");
                if (v != null) {
                    v.setClickable(false);
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {
                Logger.i("onReceiveBtnClick-accept-onnext");
                //没有禁止接听
                if (v != null) {
                    v.setClickable(true);
                }
                // The base class answer runs only after the server allows it. accepted is set
                // afterwards, so later taps are refused.
                SSingleCallActivity.super.onReceiveBtnClick(v);
                accepted = true;
            }

            @Override
            public void onError(ApiException e) {
                Logger.e("onReceiveBtnClick-accept-error,error msg:" + e.getMsg());
                //不允许接听
                if (v != null) {
                    // The button is re-enabled on error so the user can retry. accepted stays
                    // false, so a retry sends a new request.
                    v.setClickable(true);
                }
                // The error message is shown on whichever activity is on top, not necessarily this
                // one.
                UiHelper.getToastHelper().showMessage(UiHelper.getTopActivity(), e.getMsg());
            }
        });
    }

    @Override
    public void onRestoreFloatBox(Bundle bundle) {
        // The base restore runs first so its views exist before refreshUserData looks them up.
        super.onRestoreFloatBox(bundle);
        Logger.i("onRestoreFloatBox");
        // onRestoreFloatBox refills the screen from CallManager's stored call info rather than
        // from a fresh request to the server.
        refreshUserData(CallManager.getInstance().getCallInfo());
    }

    /**
     * Resolves the other party once and caches it in the inherited targetId field. For an incoming
     * call it is the inviter, for an outgoing call it is the intent's targetId extra, and for
     * anything else (such as a resume) it is the session's target. Incoming and other actions read
     * the inherited callSession, so that session must already be set.
     */
    private String getTargetId() {
        RongCallAction callAction = RongCallAction.valueOf(getIntent().getStringExtra("callAction"));
        if (targetId == null) {
            if (RongCallAction.ACTION_INCOMING_CALL.equals(callAction)) {
                targetId = callSession.getInviterUserId();
            } else if (RongCallAction.ACTION_OUTGOING_CALL.equals(callAction)) {
                targetId = getIntent().getStringExtra("targetId");
            } else {
                targetId = callSession.getTargetId();
            }
        }
        return targetId;
    }

    /**
     * Returns early on null, which covers a restore before any ringing response has been stored.
     */
    private void refreshUserData(CallInfoResponse callInfoResponse) {
        LogUtil.e("refreshUserData");
        if (callInfoResponse == null) {
            return;
        }
        LogUtil.e("callInfoResponse!=null");
        AsyncImageView portraitView = (AsyncImageView) mUserInfoContainer.findViewById(R.id.rc_voip_user_portrait);
        // The avatar is replaced only when both the view and a URL exist. Otherwise the portrait
        // keeps whatever it already shows.
        if (portraitView != null&&callInfoResponse.getTarget().getAvatar() != null) {
            LogUtil.e(Uri.parse(callInfoResponse.getTarget().getAvatar()).toString());
            portraitView.setResource(Uri.parse(callInfoResponse.getTarget().getAvatar()).toString(), R.drawable.rc_default_portrait);
        }
        TextView userNameView = (TextView) mUserInfoContainer.findViewById(R.id.rc_voip_user_name);
        if (userNameView != null) {
            userNameView.setText(callInfoResponse.getTarget().getNickname());
        }
        // Price is shown only to NORMAL-role users who do not hide prices, as the price followed
        // by the per-minute diamond unit.
        if (UserManager.getInstance().getUser().getRole() == Role.NORMAL) {
            TextView tvVoicePrice = (TextView) mUserInfoContainer.findViewById(R.id.rc_voip_voiceprice);
            if (callInfoResponse != null && tvVoicePrice != null && !UserManager.getInstance().getUser().isHideAllPrice()) {
                tvVoicePrice.setVisibility(View.VISIBLE);
                tvVoicePrice.setText(callInfoResponse.getPrice() + "钻石/分钟");
            }
        }
        giftButton = findViewById(R.id.rc_voip_gift);
        if (giftButton != null) {
            // Because the null case returned earlier, visibility here depends only on the switch
            // config's hide-gift setting. A click then opens the gift panel for the target.
            giftButton.setVisibility(callInfoResponse == null ? View.GONE : ((callInfoResponse != null && callInfoResponse.getSwitchConfig().isHideGift()) ? View.GONE : View.VISIBLE));
            giftButton.setOnClickListener((v) -> onGiftClick(v));
        }
        // The album is rebuilt on every refresh, so a ringing response followed by a restore shows
        // the photos again.
        showAlbum(callInfoResponse);
    }

    private void onGiftClick(View v) {
        // Passes the targetId field as cached by getTargetId rather than resolving it again.
        showGiftPanel(targetId);
    }

    private void showGiftPanel(String userId) {
        // Opens the shared gift panel in send-only mode for this user. Each sent gift is passed to
        // onGiftSent.
        UiHelper.getGiftPanel().show(getSupportFragmentManager(), userId, null, null, AddEntry.SEND_GIFT_ONLY, (s, vo) -> {
            onGiftSent(s, vo);
        });
    }

    private static void onGiftSent(String userId, GiftVO vo) {

    }

    private void showAlbum(CallInfoResponse callInfoResponse) {
        // Anchors never see the target's album, and a null, missing or empty photo list leaves the
        // container untouched.
        if (UserManager.getInstance().getUser().isAnchor()) {
            return;
        }
        if (callInfoResponse == null || callInfoResponse.getTarget().getPhotos() == null || callInfoResponse.getTarget().getPhotos().size() <= 0) {
            return;
        }

        // Each photo URL serves as both the thumbnail and the full image. The list keeps the same
        // order as getPhotos, so adapter positions match preview indexes.
        List<NineGridImage> photoViewList = new ArrayList<>();
        for (String url : callInfoResponse.getTarget().getPhotos()) {
            NineGridImage photoView = new NineGridImage();
            photoView.setThumbnailUrl(url);
            photoView.setBigImageUrl(url);
            photoViewList.add(photoView);
        }

        FrameLayout albumContainer = findViewById(R.id.rc_voip_album);
        // The container is cleared first so that repeated calls replace the list instead of
        // stacking several RecyclerViews.
        albumContainer.removeAllViews();
        RecyclerView rvAlbum = new RecyclerView(this);
        // The list wraps its content and is centered horizontally, scrolling sideways through the
        // photos.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        rvAlbum.setLayoutParams(params);
        rvAlbum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        VoipAlbumAdapter adapter = new VoipAlbumAdapter(R.layout.item_voipalbum, callInfoResponse.getTarget().getPhotos());
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onAlbumItemClick(callInfoResponse, photoViewList, baseQuickAdapter, view, position));
        rvAlbum.setAdapter(adapter);
        albumContainer.addView(rvAlbum);
    }

    private void onAlbumItemClick(CallInfoResponse callInfoResponse, List<NineGridImage> photoViewList, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // When the switch config hides big pictures, taps on album items do nothing.
        if (callInfoResponse.getSwitchConfig().isHideBigPicture()) {
            return;
        }
        // Opens the preview at the tapped position. The adapter and photoViewList are both built
        // from the same photo list, so the indexes line up.
        ImagePreviewActivity.start(this, position, (Serializable) photoViewList);
    }

    @Override
    public void hideVideoCallInformation() {
        // Besides the base behavior, the album and handle views are hidden.
        // showVideoCallInformation does not show them again.
        super.hideVideoCallInformation();
        findViewById(R.id.rc_voip_album).setVisibility(View.GONE);
        findViewById(R.id.rc_voip_handle).setVisibility(View.GONE);
    }

    @Override
    public void showVideoCallInformation() {
        // This replaces the base implementation. The flag is set first so that the large-view tap
        // handler in changeToConnectedState toggles correctly.
        isInformationShow = true;
        mUserInfoContainer.setVisibility(View.VISIBLE);
        mUserInfoContainer.findViewById(R.id.rc_voip_call_minimize).setVisibility(View.VISIBLE);
        mButtonContainer.setVisibility(View.VISIBLE);
        // The connected button bar is inflated fresh on each show. The mute button takes its state
        // from muted, hands-free is hidden and the camera switch is shown.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.rc_voip_call_bottom_connected_button_layout, null);
        layout.findViewById(R.id.rc_voip_call_mute).setSelected(muted);
        layout.findViewById(R.id.rc_voip_handfree).setVisibility(View.GONE);
        layout.findViewById(R.id.rc_voip_camera).setVisibility(View.VISIBLE);
        mButtonContainer.removeAllViews();
        mButtonContainer.addView(layout);
    }


    @Override
    public void onSwitchCameraClick(View v) {
        // toggles between camera 1 and 0; mirrored when switching to camera 1
        int facing = mCameraFacing == 1 ? 0 : 1;
        boolean mirror = facing != 0;
        // mCameraFacing is updated only in the success callback, and the beauty module is then
        // told about the new facing. An error only logs, so the stored facing stays as it was.
        RongCallClient.getInstance().switchCamera(facing, mirror, new CameraSwitchCallBack() {
            @Override
            public void onCameraSwitchDone(boolean isFrontCamera) {
                android.util.Log.i("VoIPSingleActivity", "onCameraSwitchDone: " + isFrontCamera);
                mCameraFacing = facing;
                DynamicLoadManager.getInstance().getBeautyModule().onCameraSwitched(facing, 0);
            }

            @Override
            public void onCameraSwitchError(String s) {
                android.util.Log.w("VoIPSingleActivity", "onCameraSwitchError: " + s);
            }
        });
    }


    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        // The shared float box flags are reset before anything else, so the next call starts with
        // ln and violation both false.
        CallFloatBoxView.ln = false;
        CallFloatBoxView.violation = false;
        RongCallClient.getInstance().unregisterVideoFrameObserver();
        // An external handler registered with RongCallKit, if any, is told about the disconnect
        // before this screen reacts.
        if (RongCallKit.getCustomerHandlerListener() != null) {
            RongCallKit.getCustomerHandlerListener().onCallDisconnected(callSession, reason);
        }
        CallKitUtils.callConnected = false;
        CallKitUtils.shouldShowFloat = false;
        String action = null;

        // Maps the reason to a toast text, with MO strings for local causes and MT strings for
        // remote ones. BUSY_LINE reuses the no-response text. REMOTE_BUSY_LINE shows busy only to
        // users whose role is not NORMAL, while normal users see the no-response text. Unlisted
        // reasons leave action null, so no toast appears.
        switch (reason) {
            case CANCEL:
                action = getString(R.string.rc_voip_mo_cancel);
                break;
            case REJECT:
                action = getString(R.string.rc_voip_mo_reject);
                break;
            case NO_RESPONSE:
                action = getString(R.string.rc_voip_mo_no_response);
                break;
            case REMOTE_CANCEL:
                action = getString(R.string.rc_voip_mt_cancel);
                break;
            case REMOTE_REJECT:
                action = getString(R.string.rc_voip_mt_reject);
                break;
            case REMOTE_NO_RESPONSE:
                action = getString(R.string.rc_voip_mt_no_response);
                break;
            case HANGUP:
            case REMOTE_HANGUP:
            case INIT_VIDEO_ERROR:
            case NETWORK_ERROR:
                action = getString(R.string.rc_voip_call_terminalted);
                break;
            case BUSY_LINE:
                action = getString(R.string.rc_voip_mo_no_response);
                break;
            case REMOTE_BUSY_LINE:
                action = getString(UserManager.getInstance().getUser().getRole() != Role.NORMAL ? R.string.rc_voip_mt_busy : R.string.rc_voip_mo_no_response);
                break;
            case OTHER_DEVICE_HAD_ACCEPTED:
                action = getString(R.string.rc_voip_call_other);
                break;
            default:
                break;
        }
        // The reason string and the original reason are both passed on; handleCallDisconnected
        // uses the reason for the record message.
        handleCallDisconnected(callSession, action, reason);
    }

    /**
     * Cleans up audio, ringing, the notification, the call listener and Bluetooth SCO. It then
     * records the call and finishes after a delay. isFinishing is set before the session check, so
     * the hang-up and receive guards treat this screen as closing even when the session is null.
     */
    private void handleCallDisconnected(RongCallSession callSession, String action, RongCallCommon.CallDisconnectedReason disconnectedReason) {
        if (action != null) {
            showShortToast(action);
        }
        AudioPlayManager.getInstance().setInVoipMode(false);
        stopRing();
        NotificationUtil.clearNotification(this, 4000);
        RongCallProxy.getInstance().setCallListener(null);
        BluetoothUtil.stopBlueToothSco(this);
        String time = "";
        isFinishing = true;
        // Without a session, no record is written and the screen only finishes after the delay.
        if (callSession == null) {
            RLog.e("VoIPSingleActivity", "onCallDisconnected. callSession is null!");
            postRunnableDelay(() -> finishOnNoSession());
            return;
        }
        String inviterId = callSession.getInviterUserId();

        switch (disconnectedReason) {
            case REMOTE_HANGUP:
            case HANGUP:
                // Duration is in whole seconds from the session's active time, and stays 0 if the
                // call never became active. Example: 3725 s gives "1:02:05" and 125 s gives
                // "02:05".
                long start = callSession.getActiveTime();
                long duration = 0;
                if (start != 0) {
                    duration = (System.currentTimeMillis() - start) / 1000;
                }
                if (duration >= 3600) {
                    time = String.format("%d:%02d:%02d", duration / 3600, (duration % 3600) / 60, duration % 60);
                } else {
                    time = String.format("%02d:%02d", (duration % 3600) / 60, duration % 60);
                }
                break;
            case OTHER_DEVICE_HAD_ACCEPTED:
                // When another device answered, the record's extra holds that text instead of a
                // duration.
                time = getString(R.string.rc_voip_call_other);
                break;
            default:
                break;
        }

        cancelTime();
        // When the remote side was busy or did not respond, only a call-lost message to the target
        // is sent. Otherwise a terminate record is written, provided the inviter is known and the
        // reason is not local NO_RESPONSE.
        if (disconnectedReason == RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE ||
                disconnectedReason == RongCallCommon.CallDisconnectedReason.REMOTE_NO_RESPONSE) {
            if (callSession != null) {
                CallModel.getInstance().sendCallLostMessage(callSession.getTargetId(), callSession.getMediaType());
            }
        } else if (!TextUtils.isEmpty(inviterId) && disconnectedReason != RongCallCommon.CallDisconnectedReason.NO_RESPONSE) {
            CallSTerminateMessage message = new CallSTerminateMessage();
            message.setReason(disconnectedReason);
            message.setMediaType(callSession.getMediaType());
            message.setExtra(time);
            // If this user invited, the record is inserted as an outgoing message marked sent
            // ("MO"). Otherwise it is inserted as an incoming message from the inviter, already
            // marked read ("MT").
            if (inviterId.equals(callSession.getSelfUserId())) {
                message.setDirection("MO");
                RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, callSession.getTargetId(), Message.SentStatus.SENT, message, null);
            } else {
                message.setDirection("MT");
                Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
                receivedStatus.setRead();
                RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, callSession.getTargetId(), inviterId, receivedStatus, message, null);
            }
        }

        // Finishing is posted with a delay rather than done immediately, after the toast and the
        // record have been issued.
        postRunnableDelay(() -> finishAfterCall());
    }

    private void finishOnNoSession() {
        finish();
    }

    private void finishAfterCall() {
        finish();
    }


    @Override
    protected void changeToConnectedState(String userId, RongCallCommon.CallMediaType mediaType, int time, final SurfaceView remoteVideo) {
        // Only video calls change the layout here. For audio, the connection state text is hidden
        // and nothing else changes.
        FinLog.d("VoIPSingleActivity", "changeToConnectedState: mediaType:" + mediaType + ", userId:" + userId + ", remoteVideo:" + remoteVideo);
        boolean isAnchor = UserManager.getInstance().getUser().isAnchor();
        mConnectionStateTextView.setVisibility(View.GONE);

        if (mediaType.equals(RongCallCommon.CallMediaType.VIDEO)) {
            findViewById(R.id.rc_voip_call_information).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            mLPreviewContainer.setVisibility(View.VISIBLE);
            mLPreviewContainer.removeAllViews();
            //挂断的时候需要
            remoteVideo.setTag(userId);
            FinLog.v("VoIPSingleActivity", String.format("onRemoteUserJoined mLPreviewContainer.addView(%s)", isAnchor ? "mLocalVideo" : "remoteVideo"));
            // The large view shows the local camera for anchors and the remote video for everyone
            // else. The small view shows the other stream.
            CallBlurFrameLayout frameLayout = new CallBlurFrameLayout(this, isAnchor ? mLocalVideo : remoteVideo, false);
            mLPreviewContainer.addView(frameLayout, mLargeLayoutParams);
            mLPreviewContainer.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    if (SSingleCallActivity.this.isInformationShow) {
                        hideVideoCallInformation();
                    } else {
                        showVideoCallInformation();
                        // Showing the information also schedules EVENT_FULL_SCREEN after 5000 ms.
                        // Hiding it schedules nothing.
                        handler.sendEmptyMessageDelayed(EVENT_FULL_SCREEN, 5000);
                    }
                }
            });
            mSPreviewContainer.setVisibility(View.VISIBLE);
            mSPreviewContainer.removeAllViews();

            FinLog.v("VoIPSingleActivity", "onRemoteUserJoined mLocalVideo != null=" + (mLocalVideo != null));
            SurfaceView smallSurfaceView = isAnchor ? remoteVideo : mLocalVideo;
            if (smallSurfaceView != null) {
                // The small surface is placed on top of the large one. Its blur frame starts from
                // the current violation flag, which was set from the ringing response.
                smallSurfaceView.setZOrderMediaOverlay(true);
                smallSurfaceView.setZOrderOnTop(true);
                CallBlurFrameLayout callBlurFrameLayout = new CallBlurFrameLayout(this, smallSurfaceView, CallFloatBoxView.violation);
                mSPreviewContainer.addView(callBlurFrameLayout);
                LinearLayout llViolation = findViewById(R.id.rc_voip_ln_ll);
                if (llViolation != null) {
                    // The violation bar appears only when ln is set. The button text and hint
                    // start out matching the current violation value.
                    llViolation.setVisibility(CallFloatBoxView.ln ? View.VISIBLE : View.GONE);
                    TextView tvViolation = llViolation.findViewById(R.id.rc_voip_ln_hint);
                    TextView btnViolation = llViolation.findViewById(R.id.rc_voip_ln_close);
                    if (CallFloatBoxView.violation) {
                        btnViolation.setText(R.string.rc_voip_ln_close);
                        tvViolation.setVisibility(View.VISIBLE);
                    } else {
                        btnViolation.setText(R.string.rc_voip_ln_open);
                        tvViolation.setVisibility(View.INVISIBLE);
                    }
                    btnViolation.setOnClickListener(new View.OnClickListener() {
                        @SingleClick
                        @Override
                        public void onClick(View v) {
                            TextView tv = (TextView) v;
                            // The current button text decides the new state. "Close" turns
                            // violation off and hides the hint, any other text turns it on. Only
                            // the small frame's blur is updated, and the static flag is shared
                            // with the float box.
                            if (TextUtils.equals(tv.getText().toString(), SSingleCallActivity.this.getString(R.string.rc_voip_ln_close))) {
                                tv.setText(R.string.rc_voip_ln_open);
                                CallFloatBoxView.violation = false;
                                tvViolation.setVisibility(View.INVISIBLE);
                                callBlurFrameLayout.updateViolation(CallFloatBoxView.violation);
                            } else {
                                tv.setText(R.string.rc_voip_ln_close);
                                CallFloatBoxView.violation = true;
                                tvViolation.setVisibility(View.VISIBLE);
                                callBlurFrameLayout.updateViolation(CallFloatBoxView.violation);
                            }
                        }
                    });
                }
            }
            mSPreviewContainer.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    try {
                        // Swaps the two frames between the containers and flips their z-order, so
                        // the frame moving to the small container ends up on top. Any exception
                        // during the swap, such as a container with no child, is caught and
                        // printed.
                        CallBlurFrameLayout smallFrameLayout = (CallBlurFrameLayout) mSPreviewContainer.getChildAt(0);
                        CallBlurFrameLayout largeFrameLayout = (CallBlurFrameLayout) mLPreviewContainer.getChildAt(0);
                        mLPreviewContainer.removeAllViews();
                        mSPreviewContainer.removeAllViews();
                        smallFrameLayout.getSurfaceView().setZOrderOnTop(false);
                        smallFrameLayout.getSurfaceView().setZOrderMediaOverlay(false);
                        mLPreviewContainer.addView(smallFrameLayout, mLargeLayoutParams);
                        largeFrameLayout.getSurfaceView().setZOrderOnTop(true);
                        largeFrameLayout.getSurfaceView().setZOrderMediaOverlay(true);
                        mSPreviewContainer.addView(largeFrameLayout);

                        // When the frame now in the large container carries a non-empty tag, the
                        // name label shows that user's cached nickname.
                        if (smallFrameLayout.getTag() != null && !TextUtils.isEmpty(smallFrameLayout.getTag().toString())) {
                            UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(smallFrameLayout.getTag().toString());
                            ((TextView) mUserInfoContainer.findViewById(R.id.rc_voip_user_name)).setText(CallKitUtils.nickNameRestrict(userInfo.getName()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Once video is connected, the buttons and user info start hidden. Tapping the large
            // view brings them back through showVideoCallInformation.
            mButtonContainer.setVisibility(View.GONE);
            mUserInfoContainer.setVisibility(View.GONE);
        }
    }
}
