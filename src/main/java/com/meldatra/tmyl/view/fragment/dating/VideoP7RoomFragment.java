/*
 * Runs a seven-seat video room screen. It lays one seat view per canvas user over a scaled video
 * area, plays the room's pull stream in a live player, and keeps the seats, mic button and apply
 * list in step with room state held by the RoomManager singleton. initRoomSpecificViews builds the
 * seats once, then creates the player and binds the mic list. Later mic, member-count, expression
 * and volume events reach the seats through updateMicList and the videoLayouts array. A player
 * error turns the stream off in the shared stream config, which hides the video and rebinds the
 * seats. Angel-button clicks pass a single-click throttle before the server call.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsoluteLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.utils.ClickUtil;
import com.comm.lib.util.DensityUtil;
import com.netease.neliveplayer.playerkit.sdk.LivePlayer;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.emums.RoomCmd;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.other.CanvasUser;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.request.OwnerAngelEffectRequest;
import com.meldatra.tmyl.bean.rxbus.ApplyMicUpEvent;
import com.meldatra.tmyl.callback.PlayerObserver;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.mic.ChatRoomMode;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.contract.PresenterContract;
import com.meldatra.tmyl.listener.RoomListener;
import com.meldatra.tmyl.message.content.ExpressionMessage;
import com.meldatra.tmyl.message.content.RoomBeAngelMessage;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.message.content.RoomGameAnimationMsg;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;
import com.meldatra.tmyl.presenter.RoomPresenter;
import com.meldatra.tmyl.view.activity.dating.AssessAnchorActivity;
import com.meldatra.tmyl.view.activity.dating.LiveEndActivity;
import com.meldatra.tmyl.view.base.BaseVideoRoomFragment;
import com.meldatra.tmyl.view.widget.dating.GuardAngelView;
import com.meldatra.tmyl.view.widget.dating.P7VideoLayout;
import com.meldatra.tmyl.view.widget.dialog.ExitRoomDialog;
import com.meldatra.tmyl.view.widget.others.SquareAbsoluteLayout;
import com.meldatra.tmyl.view.widget.video.LivelVideo;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Message;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import top.androidman.SuperButton;

/**
 * 7人视频房
 */
public class VideoP7RoomFragment extends BaseVideoRoomFragment implements RoomListener {


    /**
     * Render target of the live player; updateVideoVisibility makes it INVISIBLE rather than GONE
     * when the stream is off, and releasePlayer releases it only when the layout need not be kept.
     */
    @BindView(R.id.room_video_layout)
    LivelVideo roomVideoLayout;//拉流视频画面，按推流状态显示或隐藏

    /**
     * Holds the seat views; its size comes from screen width and canvas aspect ratio, and its tag
     * records that the seats were already added, so they are built only once per view.
     */
    @BindView(R.id.room_video_agora)
    SquareAbsoluteLayout roomVideoAgora;

    @BindView(R.id.room_content_view)
    ConstraintLayout roomContentView;

    /**
     * Shows the guard display for each RoomBecomeGuardMessage.
     */
    @BindView(R.id.room_guardview)
    GuardAngelView roomGuardview;

    /**
     * Visible only when the room info has the angel effect enabled; its click goes through
     * onBindClick.
     */
    @BindView(R.id.btn_angle)
    SuperButton btnAngle;

    //播放器
    protected LivePlayer player;
    /**
     * One seat view per canvas user, with array index equal to mic position; null until
     * initRoomSpecificViews builds it, and updateMicList binds entry i to mic list entry i.
     */
    protected P7VideoLayout[] videoLayouts;

    /**
     * Angel messages leave this screen unchanged.
     */
    @Override
    public void onBeAngel(RoomBeAngelMessage message) {

    }

    /**
     * Builds the seat grid, player and mic bindings; needs bound views and loaded room info with a
     * stream config.
     */
    @Override
    protected void initRoomSpecificViews() {
        // Without the bound container nothing can be laid out, so a toast is shown and the screen
        // closes.
        if (roomVideoAgora == null) {
            UiHelper.getToastHelper().showToast(this.getActivity(), "room view not init!");
            finish();
            return;
        }
        Object tag = roomVideoAgora.getTag();
        // A null tag means the seats are not added yet; once the tag is set, repeated calls go
        // straight to player and mic setup.
        if (tag == null) {
            int mW = RoomManager.getInstance().getRoomInfo().getStreamConfig().getCanvasWidth();
            int mH = RoomManager.getInstance().getRoomInfo().getStreamConfig().getCanvasHeight();
            int w = DensityUtil.getScreenWidth(getActivity());
            // On tablets the area uses three fifths of the screen width, e.g. a 1600 px screen
            // gives (1600/5)*3 = 960.
            if (DensityUtil.isTablet(getActivity())) {
                w = (w / 5) * 3;
            }
            int h;
            // Height keeps the canvas aspect ratio: a 720x1280 canvas on a 1080 px wide screen
            // gives h = 1080 / (720/1280) = 1920, while a square canvas reuses w.
            if (mW == mH) {
                h = w;
            } else {
                h = (int) (w / ((float) mW / mH));
            }
            roomVideoAgora.getLayoutParams().width = w;
            roomVideoAgora.getLayoutParams().height = h;
            //初始化用户

            videoLayouts = new P7VideoLayout[RoomManager.getInstance().getRoomInfo().
                    getStreamConfig().getCanvasUserList().size()];
            for (int i = 0; i < videoLayouts.length; i++) {
                CanvasUser canvasUser = RoomManager.getInstance()
                        .getRoomInfo().getStreamConfig().getCanvasUserList().get(i);
                P7VideoLayout p7VideoLayout = new P7VideoLayout(getActivity());
                p7VideoLayout.setMicIndex(i);
                // Each canvas rectangle is scaled from canvas pixels to view pixels, e.g. with mW
                // = 720 and w = 1080, canvas x = 240 becomes 240/720*1080 = 360.
                int x = (int) (canvasUser.getX() / (float) mW * w);
                int y = (int) (canvasUser.getY() / (float) mH * h);
                int ww = (int) (canvasUser.getWidth() / (float) mW * w);
                int hh = (int) (canvasUser.getHeight() / (float) mH * h);
                p7VideoLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(ww, hh, x, y));
                // 初始化视频窗口
                videoLayouts[i] = p7VideoLayout;
                roomVideoAgora.addView(videoLayouts[i]);
            }
            roomVideoAgora.setTag("add_child_succ");
        }
        // The apply list is shown only to admins.
        roomApplyListLayout.setVisibility(RoomManager.getInstance().isAdmin() ? View.VISIBLE : View.GONE);
        // The player is rebuilt before the seats are bound because updateMicList calls
        // updateVideoVisibility, which starts or stops this player.
        initPlayer();
        // targetPos -1 with a null user and command means a full rebind with no single target; RTC
        // transcoding is refreshed when the user is on a mic or the stream is off.
        updateMicList(RoomManager.getInstance().getRoomInfo().getMicList(), -1, null, null, RoomManager.getInstance().isOnMic() || !RoomManager.getInstance().isStreamEnabled());
        btnAngle.setVisibility(RoomManager.getInstance().getRoomInfo().isAngelEffect() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true when the exit is held or handled here, false to let the caller leave.
     */
    @Override
    protected boolean onExitRoom(boolean isBackPress) {
        if (RoomManager.getInstance().isOnMic()) {
            // In chat-room mode only the dialog's Close acts: it opens the live-end screen for
            // owners and finishes; Success does nothing and the user stays.
            if((RoomManager.getInstance().getCurrentMode()instanceof ChatRoomMode)){
                UiHelper.getDialogHelper().showExitRoomDialog(getChildFragmentManager(), R.drawable.ic_exit_room_top, getString(R.string.live_time_subsidy_earnings), getString(R.string.you_are_exit_room), getString(R.string.continue_to_ive), getString(R.string.later), false, new ExitRoomDialog.ExitRoomListener() {
                    @Override
                    public void Success() {

                    }

                    @Override
                    public void Close() {
                        navigateToLiveEnd();
                        finish();
                    }
                });
            }else {
                // In other modes, confirming takes the user off the mic, then refreshes the mic
                // controls and opens the anchor assessment screen, while this fragment stays open.
                UiHelper.getDialogHelper().showConfirmDialog(getActivity(), "", getString(R.string.leavemicok), getString(R.string.Return_to_room), getString(R.string.leavemicdunkai), R.color.color_00CEBF, R.color.color_00CEBF, null, view -> {
                    RoomManager.getInstance().micDown(new RequestCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            refreshMicState();
                            AssessAnchorActivity.start(getActivity());
                        }
                    });
                });
            }

            // The user stays in the room while the dialog is pending.
            return true;
        }
        // Users not on a mic go through the two-press back check.
        return checkPressBack(isBackPress);
    }

    /**
     * The parent releases first, then the player is torn down along with its render layout.
     */
    @Override
    public void release(boolean isApp) {
        super.release(isApp);
        releasePlayer(false);
    }

    /**
     * Each ApplyMicUpEvent on the bus also triggers applyForMic.
     */
    @Override
    protected void registerEvents() {
        super.registerEvents();
        EventBus.subscribe(this, ApplyMicUpEvent.class, event -> VideoP7RoomFragment.this.onApplyMicUp(event));
    }

    private void onApplyMicUp(ApplyMicUpEvent event) throws Exception {
        applyForMic();
    }

    @Override
    public void handleRoomExtras(Bundle bundle) {
        // Only when the current room id differs from the last room id in room state are the chat
        // list emptied and each seat reset; re-entering the same room keeps them.
        if (!TextUtils.equals(RoomManager.getInstance().getRoomInfo().getId(), RoomManager.getInstance().getRoomState().getLastRoomId())) {
            if (chatListAdapter != null) {
                chatListAdapter.setNewData(new ArrayList<>());
            }
            if (videoLayouts != null) {
                for (int i = 0; i < videoLayouts.length; i++) {
                    videoLayouts[i].reset();
                }
            }
        }
    }

    @Override
    public void onGameAnimation(RoomGameAnimationMsg msg) {
        super.onGameAnimation(msg);
    }

    @Override
    public void onBecomeGuard(RoomBecomeGuardMessage msg) {
        roomGuardview.showGuard(msg);
    }

    @Override
    public void onMicStateChanged() {
        super.onMicStateChanged();
        roomApplyListLayout.setVisibility(RoomManager.getInstance().isAdmin() ? View.VISIBLE : View.GONE);
    }

    /**
     * Gifts need a receiver picked in RoomManager; without one a hint toast shows and no dialog
     * opens.
     */
    @Override
    protected void openGiftDialog() {
        String receiveUser = RoomManager.getInstance().getGiftReceiverId();
        if (TextUtils.isEmpty(receiveUser)) {
            UiHelper.getToastHelper().showToastRes(getActivity(), R.string.hint_sendgift_null_receiver);
        } else {
            UiHelper.getDialogHelper().giftDialog()
                    .sendType(SendType.SEND_LIVE).giftVersion(GiftVersion.V1)
                    .inRoom(true)
                    .receiverId(receiveUser).show(getActivity());
        }
    }

    /**
     * Delegates to providePresenter, so each call builds a new RoomPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected PresenterContract.Presenter providePresenter() {
        return new RoomPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_videop7room;
    }

    /**
     * Aligns the mic toggle, mic icon, apply list and chat input with RoomManager state; it runs
     * after every updateMicList, mic-down, apply change and room state change.
     */
    @Override
    protected void refreshMicState() {
        if (RoomManager.getInstance().isOnMic()) {
            roomMicUp.setText(R.string.mic_down);
            roomMic.setVisibility(View.VISIBLE);
            MicVO micVO = RoomManager.getInstance().getMyMic();
            Object micmarkobj = roomMic.getTag();
            // The mic state is cached in the icon's tag, so icon and RTC mute change only when the
            // state differs; a null tag always applies it.
            if (micmarkobj == null || (int) micmarkobj != micVO.getState()) {
                roomMic.setTag(micVO.getState());
                // HOLD unmutes the user's RTC audio; CLOSE and FORBID both mute it and differ only
                // in the icon; other states leave icon and mute untouched.
                switch (MicState.valueOf(micVO.getState())) {
                    case HOLD:
                        roomMic.setImageResource(R.drawable.ic_mic_aduioroom);
                        RoomManager.getInstance().getRtcManager().setUserMuted(micVO.getUser().getId(), false);
                        break;
                    case CLOSE:
                        roomMic.setImageResource(R.drawable.ic_mic_aduioroom_mute);
                        RoomManager.getInstance().getRtcManager().setUserMuted(micVO.getUser().getId(), true);
                        break;
                    case FORBID:
                        roomMic.setImageResource(R.drawable.ic_mic_aduioroom_forbid);
                        RoomManager.getInstance().getRtcManager().setUserMuted(micVO.getUser().getId(), true);
                        break;
                }
            }

        } else {
            roomMic.setVisibility(View.GONE);
            // Off the mic, a pending application shows the waiting text, except in free-mic rooms,
            // which always show the plain mic-up text.
            if (RoomManager.getInstance().getRoomInfo().isHasApply()
                    && !RoomManager.getInstance().getRoomInfo().isFreeMic()) {
                roomMicUp.setText(R.string.wait_up_mic);
            } else {
                roomMicUp.setText(R.string.up_mic);
            }
        }
        // The apply list shows only for admins in rooms that are not free-mic.
        boolean applyShow = !RoomManager.getInstance().getRoomInfo().isFreeMic() && RoomManager.getInstance().isAdmin();
        roomApplyListLayout.setVisibility(applyShow ? View.VISIBLE : View.GONE);
        // A muted room disables the chat input and shows the mute text in it.
        boolean showMute = RoomManager.getInstance().getRoomInfo().isMute();
        roomInputTv.setEnabled(!showMute);
        roomInputTv.setText(showMute ? R.string.member_mute : R.string.chat_something);
    }

    /**
     * Starts the pull stream only if a player exists and is not already playing, so repeated calls
     * do not restart it.
     */
    @Override
    public void onLocalPhoneStart() {
        if (player != null && !player.isPlaying()) {
            Logger.i("playRemoteStreamVideo");
            player.start();
        }
    }

    @Override
    public void onLocalPhoneEnd() {
        if (player != null && player.isPlaying()) {
            Logger.i("stopRemoteStreamVideo");
            player.stop();
        }
    }

    /**
     * An earlier player is released first but its video layout is kept, because the same layout
     * becomes the new render target.
     */
    private void initPlayer() {
        releasePlayer(true);
        VideoOptions options = new VideoOptions();
        // The player keeps playing in the background and uses the fast buffer strategy; its URL
        // comes from the room's stream config.
        options.isPlayLongTimeBackground = true;
        options.bufferStrategy = VideoBufferStrategy.FAST;
        player = PlayerManager.buildLivePlayer(getActivity(), RoomManager.getInstance().getRoomInfo().getStreamConfig().getPullStreamUrl(), options);
        // releasePlayer unregisters this same observer, so a discarded player stops reporting
        // errors to this screen.
        player.registerPlayerObserver(playerObserver, true);
        player.setupRenderView(roomVideoLayout.getTextureView(), VideoScaleMode.FIT);
    }

    /**
     * Does nothing without a player; otherwise detaches observer and render view, stops it and
     * clears the field. initPlayer passes true to keep the layout for the next player; release
     * passes false, which also frees the layout.
     */
    private void releasePlayer(boolean needKeepVideoLayout) {
        if (player == null) {
            return;
        }
        player.registerPlayerObserver(playerObserver, false);
        player.setupRenderView(null, VideoScaleMode.NONE);
        if (!needKeepVideoLayout && roomVideoLayout != null) {
            roomVideoLayout.release();
        }
        player.stop();
        player = null;
        Logger.i("releasePlayer");
    }

    private PlayerObserver playerObserver = new PlayerObserver() {
        @Override
        public void onError(int i, int i1) {
            Logger.e("远程视频流解析失败--->" + i);
            // Error codes -10103 and -10104 are ignored; any other error turns the stream off in
            // the shared config, hides the video, and for users not on a mic rebinds all seats
            // with an RTC transcoding update.
            if (i != -10103 && i != -10104) {
                RoomManager.getInstance().getRoomInfo().getStreamConfig().setEnableStream(false);
                updateVideoVisibility();
                if (!RoomManager.getInstance().isOnMic()) {
                    updateMicList(RoomManager.getInstance().getRoomInfo().getMicList(), -1, null, null, true);
                }
            }
        }
    };

    /**
     * While the stream is enabled the video shows and plays; otherwise it is made INVISIBLE,
     * keeping its layout space, and playback stops.
     */
    private void updateVideoVisibility() {
        if (RoomManager.getInstance().isStreamEnabled()) {
            roomVideoLayout.setVisibility(View.VISIBLE);
            onLocalPhoneStart();
        } else {
            roomVideoLayout.setVisibility(View.INVISIBLE);
            onLocalPhoneEnd();
        }
    }

    protected boolean checkPressBack(boolean isBackPress) {
        // A back press more than 2000 ms after the last hinted press shows a hint, restarts the
        // window and returns true to stay; a press inside the window returns false to leave, e.g.
        // presses at 0 and 1500 ms exit, at 0 and 2500 ms both hint. Non-back exits return false.
        if (isBackPress && System.currentTimeMillis() - pendingTime > 2000) {
            UiHelper.getToastHelper().showToast(getActivity(), getString(R.string.exit_room_pressback_again));
            pendingTime = System.currentTimeMillis();
            return true;
        }
        return false;

    }

    /**
     * Only the room owner is sent to the live-end screen; for others this does nothing.
     */
    protected void navigateToLiveEnd() {
        if (RoomManager.getInstance().getRoomState().isOwner()) {
            LiveEndActivity.start(getActivity());
        }
    }

    /**
     * Central seat refresh: sets video visibility, binds each seat to its mic entry with the
     * optional target position, user and command, updates RTC transcoding when asked, then
     * refreshes mic controls.
     */
    protected void updateMicList(List<MicVO> micPosList, int targetPos, String targetUserId, MicCmd cmd, boolean needUpdateAgora) {
        updateVideoVisibility();
        // A null list or one with fewer than seven entries counts as not yet received and leaves
        // the seats untouched; the transcoding check and mic refresh below still run.
        if (micPosList == null || micPosList.size() < 7) {
            //mic 没有收到数据
        } else {
            for (int i = 0; i < videoLayouts.length; i++) {
                videoLayouts[i].bindMic(micPosList.get(i), targetPos, targetUserId, cmd, needUpdateAgora);
            }
        }
        // A command whose needTranscoding is true forces the transcoding update even when
        // needUpdateAgora is false, as with mic-position control messages.
        if (needUpdateAgora || (cmd != null && cmd.needTranscoding())) {
            RoomManager.getInstance().getRtcManager().updateTranscoding();
        }
        refreshMicState();
    }

    /**
     * The player follows the fragment's resume and stop; both calls are skipped when no player
     * exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.onActivityResume(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.onActivityStop(true);
        }
    }

    /**
     * Member counts update for every message; the apply flag is cleared only when the message
     * targets the current user with REJECT_MIC or APPLY_CANCEL, turning the waiting text back to
     * mic-up.
     */
    @Override
    public void onMemberCountMessage(RoomMemberCountInfoMessage message) {
        updateMemberCount(message.getMemberCountInfo());
        if (message.getTargetUserId().equals(UserManager.getInstance().getUser().getId())) {
            if (message.getCmd() != null) {
                if (message.getCmd() == RoomCmd.REJECT_MIC
                        || message.getCmd() == RoomCmd.APPLY_CANCEL) {
                    RoomManager.getInstance().getRoomInfo().setHasApply(false);
                    refreshMicState();
                }

            }
        }
    }

    /**
     * Mic-position control messages rebind seats without forcing an RTC update, leaving that to
     * the command's needTranscoding.
     */
    @Override
    public void onMicPositionControl(RoomMicPositionControlMessage message) {
        super.onMicPositionControl(message);
        updateMicList(message.getMicPosList(), message.getTargetPos(), message.getTargetUserId(), message.getCmd(), false);
    }

    /**
     * Expression messages are shown on the seat at their target position when that index is below
     * the seat count.
     */
    @Override
    public void onMessageEvent(Message message) {
        super.onMessageEvent(message);
        if (message.getContent() instanceof ExpressionMessage) {
            ExpressionMessage msg = (ExpressionMessage) message.getContent();
            if (videoLayouts != null && msg.getExpressionMsg() != null && videoLayouts.length > msg.getTargetPos()) {
                videoLayouts[msg.getTargetPos()].setExpression(msg.getExpressionMsg().getExpressMove());
            }
        }
    }

    /**
     * Speaking marks appear only when total volume exceeds 50; each speaker with a non-zero uid is
     * matched as a string against seat user ids, and only the first matching seat is marked.
     */
    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        if (speakers != null && speakers.length > 0 && totalVolume > 50) {
            if (videoLayouts != null) {
                for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
                    if (speaker.uid != 0) {
                        String id = String.valueOf(speaker.uid);

                        for (P7VideoLayout videoLayout : videoLayouts) {
                            if (TextUtils.equals(videoLayout.getUserId(), id)) {
                                videoLayout.showSpeaking();
                                break;
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * On a switch to LOCK_3P the kick hint shows, owners get the live-end screen, everyone gets
     * the assessment screen and the fragment closes; otherwise the user stays, the apply flag and
     * mic controls reset, and only NORMAL-role users are sent to assess.
     */
    @Override
    public void onRoomStateChanged() {

        if (RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.LOCK_3P) {
            UiHelper.getToastHelper().showToastRes(getActivity(), R.string.hint_kick_by_owner);
            navigateToLiveEnd();
            AssessAnchorActivity.start(getActivity());
            finish();
        } else {
            //下麦，状态重置
            RoomManager.getInstance().getRoomInfo().setHasApply(false);
            refreshMicState();
            UiHelper.getToastHelper().showToastRes(getActivity(), R.string.hint_kick_by_owner);
            if(UserManager.getInstance().getUser().getRole()== Role.NORMAL) {
                AssessAnchorActivity.start(getActivity());
            }
        }
    }

    /**
     * Static description of onBindClick, set once by the static initializer and used to build a
     * join point for each click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    /**
     * Each angel-button click is wrapped in a join point and passed to checkSingleClick, which
     * decides whether dispatchViewClick runs.
     */
    @OnClick({ R.id.btn_angle})
    protected void onBindClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        checkSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("VideoP7RoomFragment.java", VideoP7RoomFragment.class);
        onClickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("4", "onBindClick", "com.meldatra.tmyl.view.fragment.dating.VideoP7RoomFragment", "android.view.View", "view", "", "void"), 503);
    }

    /**
     * Throttles clicks: 500 ms by default, or the SingleClick annotation's value when the
     * signature's method carries it. Ids in the annotation's except or exceptIdName lists skip the
     * throttle. Every dispatched click stamps the last click time.
     */
    private static final void checkSingleClick(VideoP7RoomFragment videoP7RoomFragment, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean annotated = method != null && method.isAnnotationPresent(SingleClick.class);
            int interval = 500;
            if (annotated) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            View clickedView = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (annotated) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    for (int exceptId : singleClick.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dispatchViewClick(videoP7RoomFragment, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    Resources resources = clickedView.getResources();
                    for (String idName : singleClick.exceptIdName()) {
                        // getIdentifier returns 0 for an unknown name, so such a name matches only
                        // a view whose id is 0.
                        if (resources.getIdentifier(idName, "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dispatchViewClick(videoP7RoomFragment, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // Otherwise the click runs only if canClick allows the interval since the last
                // stamped click.
                if (singleClickAspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    dispatchViewClick(videoP7RoomFragment, view, proceedingJoinPoint);
                    return;
                }
            }
            if (singleClickAspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                dispatchViewClick(videoP7RoomFragment, view, proceedingJoinPoint);
            }
        }catch (Exception e){
            // An exception in the check falls back to running the click without throttling.
            dispatchViewClick(videoP7RoomFragment, view, proceedingJoinPoint);
        }

    }


    /**
     * Only the angel button is handled; clicks on other views do nothing, and
     * ClickUtil.isAllowClick can still drop the click before the request.
     */
    private static final void dispatchViewClick(VideoP7RoomFragment videoP7RoomFragment, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.btn_angle) {
            //开启天使特效
            if(!ClickUtil.isAllowClick()){
                return;
            }
            // The request carries the current room id and is bound to the fragment through
            // MainScheduler.bind; the outcome is shown only as a toast with the server error
            // message or a fixed success text.
            ApiHelper.getApi().ownerAngelEffect(new OwnerAngelEffectRequest(RoomManager.getInstance().getRoomInfo().getId())).compose(MainScheduler.bind(videoP7RoomFragment)).subscribe(new ApiObserver<Object>() {
                               @Override
                               public void onError(ApiException error) {
                                   UiHelper.getToastHelper().showToast(videoP7RoomFragment.getContext(), error.getErrorMsg());

                               }

                               @Override
                               public void onSucce(Object o) {
                                   UiHelper.getToastHelper().showToast(videoP7RoomFragment.getContext(), "开启天使特效成功");
                               }

                               @Override
                               public void onSubscribe(Disposable disposable) {

                               }

                           });

        }

    }

}
