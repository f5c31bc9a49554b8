/*
 * Runs the screen of a three-seat video room whose state is read from the RoomManager singleton.
 * initRoomSpecificViews scales one P3VideoLayout per stream canvas user into roomVideoAgora and
 * starts a LivePlayer on the pull stream. Mic and member messages then flow through updateMicList,
 * which refreshes the seats, video visibility and apply button, and in LOCK_3P rooms a per-second
 * link timer. A wallet listener can start a 60-second low-balance countdown that leaves the room
 * if coins stay below the private date price. release() tears down the player, timer, dialog and
 * countdown; exit flows depend on mic state, room mode and ChatRoomMode.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.comm.lib.util.DensityUtil;
import com.netease.neliveplayer.playerkit.sdk.LivePlayer;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.emums.RoomCmd;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.other.CanvasUser;
import com.meldatra.tmyl.bean.other.MemberCountInfo;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.rxbus.ApplyMicUpEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.mic.ChatRoomMode;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.helper.CountDownTimer;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.PresenterContract;
import com.meldatra.tmyl.contract.RoomContract;
import com.meldatra.tmyl.stats.EventTracker;
import com.meldatra.tmyl.presenter.VideoP3Presenter;
import com.meldatra.tmyl.message.content.RoomBeAngelMessage;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.message.content.RoomGameAnimationMsg;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;
import com.meldatra.tmyl.message.content.UserWalletChangeMessage;
import com.meldatra.tmyl.view.activity.dating.AssessAnchorActivity;
import com.meldatra.tmyl.view.activity.dating.LiveEndActivity;
import com.meldatra.tmyl.view.base.BaseVideoRoomFragment;
import com.meldatra.tmyl.view.widget.dating.ApplyView;
import com.meldatra.tmyl.view.widget.dating.GuardAngelView;
import com.meldatra.tmyl.view.widget.dating.P3VideoLayout;
import com.meldatra.tmyl.view.widget.dialog.ExitRoomDialog;
import com.meldatra.tmyl.view.widget.dialog.PrivateRoomLinkMicDialog;
import com.meldatra.tmyl.view.widget.others.SquareAbsoluteLayout;
import com.meldatra.tmyl.view.widget.video.LivelVideo;

import java.util.ArrayList;
import java.util.List;

public class VideoP3RoomFragment extends BaseVideoRoomFragment implements RoomContract.RoomViewCallback {
    @BindView(R.id.room_video_agora)
    SquareAbsoluteLayout roomVideoAgora;
    @BindView(R.id.room_content_view)
    ConstraintLayout roomContentView;
    @BindView(R.id.room_mic_apply)
    ApplyView roomMicApply;
    @BindView(R.id.room_amount_recharge)
    TextView roomAmountRecharge;
    @BindView(R.id.room_amount_hint)
    TextView roomAmountHint;
    @BindView(R.id.room_amount_hint_ll)
    LinearLayout roomAmountHintLl;
    @BindView(R.id.room_guardview)
    GuardAngelView roomGuardview;
    @BindView(R.id.room_video_layout)
    LivelVideo roomVideoLayout;

    /**
     * One layout per canvas user, indexed the same as the mic list, so index 1 and 2 are the guest
     * seats read by the timer and time-tip checks. It stays null until initRoomSpecificViews
     * builds it.
     */
    protected P3VideoLayout[] videoLayouts;

    /**
     * Drives the low-balance countdown; it is cancelled in release() and whenever the balance
     * check passes.
     */
    private CountDownTimer countDownTimer = new CountDownTimer();

    /**
     * A single listener instance serves both the recharge text and the apply view.
     */
    private View.OnClickListener clickListener = new RoomClickListener(this);

    @Override
    protected PresenterContract.Presenter providePresenter() {
        return new VideoP3Presenter();
    }

    /**
     * Delegating to providePresenter keeps the cast in getPresenter valid, because both return a
     * VideoP3Presenter.
     */
    @Override
    protected com.comm.lib.mvp.BasePresenter createPresenter() {
        return providePresenter();
    }

    private VideoP3Presenter getPresenter() {
        return (VideoP3Presenter) this.presenter;
    }

    @Override
    protected void registerEvents() {
        super.registerEvents();

        // An apply request raised elsewhere through the bus takes the same path as the apply
        // button outside ChatRoomMode and LOCK_3P.
        com.comm.lib.bus.EventBus.subscribe(this, ApplyMicUpEvent.class, event -> handleApplyMicUp(event));

        com.comm.lib.bus.EventBus.subscribe(this, UserWalletChangeMessage.class, message -> handleWalletChange(message));
    }

    private void handleApplyMicUp(ApplyMicUpEvent event) throws Exception {
        applyForMic();
    }

    /**
     * Rechecks the balance only when the user is in a LOCK_3P room and is the user on the guest
     * mic. Wallet changes in any other case are ignored.
     */
    private void handleWalletChange(UserWalletChangeMessage message) throws Exception {
        if(!RoomManager.getInstance().isInRoom()){
            return;
        }

        MicVO micVO = RoomManager.getInstance().getGuestMic();
        String userId = UserManager.getInstance().getUser().getId();

        if(RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.LOCK_3P
                && micVO.getUser() != null
                && TextUtils.equals(micVO.getUser().getId(), userId)){
            checkCoinsBalance();
        }
    }

    @Override
    public void handleRoomExtras(Bundle bundle) {
        // The flag defaults to false, so a bundle without it skips the pre-room live data.
        if(bundle.getBoolean("displayPreRoomLiveData", false)){
            getPresenter().displayPreRoomLiveData();
        }

        roomContentView.setBackgroundResource(RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.LOCK_3P ? R.drawable.bg_video_room_private : R.drawable.bg_video_room);

        // The room counts as re-entered when its id equals the last room id in the room record; in
        // that case chat history and seat views are kept.
        boolean reEnterRoom = TextUtils.equals(RoomManager.getInstance().getRoomInfo().getId(),
                RoomManager.getInstance().getRoomRecord().getLastRoomId());

        if(!reEnterRoom){
            // a different room: drop the state left from the previous one
            if (chatListAdapter != null) {
                chatListAdapter.setNewData(new ArrayList<>());
            }

            if(videoLayouts != null){
                for(P3VideoLayout p3VideoLayout : videoLayouts){
                    p3VideoLayout.reset();
                }
            }
        }
    }

    @Override
    protected void initRoomSpecificViews() {
        // Without the bound video container nothing can be laid out, so the screen closes instead
        // of continuing.
        if(roomVideoAgora == null){
            UiHelper.toast().show(getActivity(), "room view not init!");
            finish();
            return;
        }

        roomAmountRecharge.setOnClickListener(this.clickListener);
        roomMicApply.setOnClickListener(this.clickListener);

        // The tag marks that child layouts were already added, so calling this again does not add
        // a second set of seats.
        if(roomVideoAgora.getTag() == null){
            int W = RoomManager.getInstance().getRoomInfo().getStreamConfig().getCanvasWidth();
            int H = RoomManager.getInstance().getRoomInfo().getStreamConfig().getCanvasHeight();
            int viewWidth = DensityUtil.getScreenWidth(getActivity());
            if(DensityUtil.isTablet(getActivity())){
                // On tablets the video takes three fifths of the screen width, using integer
                // maths: 1080 / 5 * 3 = 648.
                viewWidth = viewWidth / 5 * 3;
            }

            int viewHeight;
            if(W == H){
                viewHeight = viewWidth;
            }else {
                // Height keeps the canvas aspect ratio. For example, a 720x1280 canvas at a width
                // of 1080 gives 1080 / (720 / 1280) = 1080 / 0.5625 = 1920.
                viewHeight = (int)((float)viewWidth / ((float)W / H));
            }

            roomVideoAgora.getLayoutParams().width = viewWidth;
            roomVideoAgora.getLayoutParams().height = viewHeight;

            // add video stream
            videoLayouts = new P3VideoLayout[RoomManager.getInstance().getRoomInfo().getStreamConfig().getCanvasUserList().size()];
            // The seat index doubles as the layout role passed to setRole.
            for(int index = 0; index < videoLayouts.length; ++ index){
                CanvasUser canvasUser = RoomManager.getInstance().getRoomInfo().getStreamConfig().getCanvasUserList().get(index);
                P3VideoLayout videoLayout = new P3VideoLayout(getActivity());

                videoLayout.setRole(index);

                // Canvas coordinates are scaled by view size over canvas size. For example, x =
                // 360 on a 720-wide canvas shown 1080 wide lands at 360 / 720 * 1080 = 540.
                int x = (int)(canvasUser.getX() / (float)W * viewWidth);
                int y = (int)(canvasUser.getY() / (float)H * viewHeight);
                int w = (int)(canvasUser.getWidth() / (float)W * viewWidth);
                int h = (int)(canvasUser.getHeight() / (float)H * viewHeight);
                videoLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(w, h, x, y));

                videoLayouts[index] = videoLayout;
                roomVideoAgora.addView(videoLayout);
            }

            roomVideoAgora.setTag("add_child_succ");
        }

        // The apply list visibility is refreshed here as well as in onMicStateChanged.
        this.roomApplyListLayout.setVisibility(RoomManager.getInstance().isApplyListVisible() ? View.VISIBLE : View.GONE);

        // The player is created after the layouts exist, because it renders into roomVideoLayout's
        // texture view.
        initPlayer();

        // The initial seat refresh passes systemLeave as true when the user is on a mic or the
        // stream cannot play. That flag also makes updateMicList request a transcoding update.
        updateMicList(RoomManager.getInstance().getRoomInfo().getMicList(), -1, null, null,
                RoomManager.getInstance().isOnMic() || !RoomManager.getInstance().isStreamPlayable());

        EventTracker.getInstance().track(RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.LOCK_3P ? "LIVE_3P_JOIN" : "LIVE_3_JOIN");
    }

    @Override
    protected void openGiftDialog(){
        if(RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.LOCK_3P){
            EventTracker.getInstance().track("LIVE_3P_GIFT");
        }else {
            EventTracker.getInstance().track("LIVE_3_GIFT");
        }

        String receiverUid = RoomManager.getInstance().getGiftReceiverId();
        // The receiver id comes from RoomManager; when it is empty, no dialog opens and a hint
        // toast is shown instead.
        if (!TextUtils.isEmpty(receiverUid)) {
            UiHelper.getInstance().giftDialog().setSendType(SendType.SEND_LIVE)
                    .setGiftVersion(GiftVersion.V1)
                    .setLiveRoom(true)
                    .setReceiverId(receiverUid)
                    .show(getActivity());
        } else {
            UiHelper.toast().showRes(getActivity(), R.string.hint_sendgift_null_receiver);
        }
    }

    @Override
    protected void refreshMicState() {
        // LOCK_3P always shows the private-style button, labelled apply in ChatRoomMode or linking
        // otherwise. Other modes split on whether the user is on a mic.
        if(RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.LOCK_3P){
            this.roomMicApply.setVisibility(View.VISIBLE);
            this.roomMicApply.setBackgound(R.drawable.bg_applyview_private);
            this.roomMicApply.setApplyTv2(null);

            if(RoomManager.getInstance().getCurrentMode() instanceof ChatRoomMode){
                this.roomMicApply.setApplyTv1(R.string.micup_apply);
            }else {
                this.roomMicApply.setApplyTv1(R.string.mic_linking);
            }
        }else {
            if(RoomManager.getInstance().isOnMic()){
                if(RoomManager.getInstance().getCurrentMode() instanceof ChatRoomMode){
                    this.roomMicApply.setVisibility(View.VISIBLE);
                    this.roomMicApply.setBackgound(R.drawable.bg_applyview);
                    this.roomMicApply.setApplyTv1(R.string.micup_apply);
                    this.roomMicApply.setApplyTv2(null);
                }else {
                    this.roomMicApply.setVisibility(View.VISIBLE);
                    this.roomMicApply.setBackgound(R.drawable.bg_applyview_private);
                    this.roomMicApply.setApplyTv2(null);
                    this.roomMicApply.setApplyTv1(R.string.mic_linking);
                }
            }else {
                this.roomMicApply.setVisibility(View.VISIBLE);

                // A pending application shows the applied and waiting texts in place of a price.
                if(RoomManager.getInstance().getRoomInfo().isHasApply()){
                    this.roomMicApply.setBackgound(R.drawable.bg_applyview2);
                    this.roomMicApply.setApplyTv1(R.string.applyed);
                    this.roomMicApply.setApplyTv2(getString(R.string.wait_agree));
                }else {
                    this.roomMicApply.setBackgound(R.drawable.bg_applyview);
                    this.roomMicApply.setApplyTv1(R.string.apply_blinddate);
                    String price;
                    // Only a male user in a room with a join price sees a cost. A positive
                    // experience card count is shown before the rose price, and any other case
                    // reads as free.
                    if(UserManager.getInstance().getUser().getGender() == Gender.MALE && RoomManager.getInstance().getRoomInfo().getJoinMikePrice() != null){
                        int dateExperienceCard = RoomManager.getInstance().getRoomInfo().getDateExperienceCard();
                        if(dateExperienceCard > 0){
                            price = getString(R.string.date_experience_card, dateExperienceCard);
                        } else {
                            price = getString(R.string.rose_count, RoomManager.getInstance().getRoomInfo().getJoinMikePrice());
                        }
                    } else {
                        price = getString(R.string.free);
                    }
                    this.roomMicApply.setApplyTv2(price);
                }
            }
        }
    }

    protected LivePlayer player;
    /**
     * For any error other than the two codes it skips, playback is marked off in the stream config
     * and the video is hidden. A user not on a mic then gets a seat refresh with systemLeave set,
     * which also requests a transcoding update.
     */
    private com.meldatra.tmyl.callback.PlayerObserver playerObserver = new com.meldatra.tmyl.callback.PlayerObserver() {
        @Override
        public void onError(int event, int ext) {
            Logger.e("远程视频流解析失败--->"+event);
            if(event == -10103 || event == -10104){    // these two error codes are ignored
            }else {
                RoomManager.getInstance().getRoomInfo().getStreamConfig().setEnableStream(false);
                updateVideoVisibility();

                if(!RoomManager.getInstance().isOnMic())
                {
                    updateMicList(RoomManager.getInstance().getRoomInfo().getMicList(), -1, null, null, true);
                }
            }
        }
    };

    /**
     * Starts the remote stream only when a player exists and is not already playing, so repeated
     * calls from updateVideoVisibility are harmless.
     */
    @Override
    public void onLocalPhoneStart() {
        if(player != null && !player.isPlaying()){
            Logger.i("playRemoteStreamVideo");
            player.start();
        }
    }

    @Override
    public void onLocalPhoneEnd() {
        if(player != null && player.isPlaying()){
            Logger.i("stopRemoteStreamVideo");

            player.stop();
        }
    }

    /**
     * Any previous player is released first, with destroySurface true so the shared video view is
     * not released before reuse. The new one keeps playing in the background, uses the fast buffer
     * strategy and fits the texture view.
     */
    private void initPlayer() {
        releasePlayer(true);

        VideoOptions videoOptions = new VideoOptions();
        videoOptions.isPlayLongTimeBackground = true;
        videoOptions.bufferStrategy = VideoBufferStrategy.FAST;

        player = PlayerManager.buildLivePlayer(getActivity(), RoomManager.getInstance().getRoomInfo().getStreamConfig().getPullStreamUrl(), videoOptions);
        player.registerPlayerObserver(playerObserver, true);
        player.setupRenderView(roomVideoLayout.getTextureView(), VideoScaleMode.FIT);
    }

    /**
     * The observer and render view are detached before stop(). The video view is released only
     * when destroySurface is false, as release() passes. The null check lets this run more than
     * once.
     */
    private void releasePlayer(boolean destroySurface) {
        if(player == null){
            return;
        }

        player.registerPlayerObserver(playerObserver, false);
        player.setupRenderView(null, VideoScaleMode.NONE);

        if(!destroySurface && roomVideoLayout != null){
            roomVideoLayout.release();
        }

        player.stop();
        player = null;

        Logger.i("releasePlayer");
    }

    /**
     * INVISIBLE rather than GONE keeps the video area's space in the layout while the stream is
     * paused.
     */
    private void updateVideoVisibility(){
        if(RoomManager.getInstance().isStreamPlayable()){
            roomVideoLayout.setVisibility(View.VISIBLE);

            onLocalPhoneStart();
        }else {
            roomVideoLayout.setVisibility(View.INVISIBLE);

            onLocalPhoneEnd();
        }
    }

    /**
     * Returns true when the exit is handled or deferred by a dialog shown here. Users not on a mic
     * fall through to the double-back-press rule.
     */
    @Override
    protected boolean onExitRoom(boolean autoExit) {
        if(RoomManager.getInstance().isOnMic()){  //连麦时退出房间提示
            if(RoomManager.getInstance().getCurrentMode() instanceof ChatRoomMode){
                UiHelper.getInstance().showImageTipDialog(getChildFragmentManager(),
                        R.drawable.ic_exit_room_top,
                        getString(R.string.live_time_subsidy_earnings),
                        getString(R.string.you_are_exit_room),
                        getString(R.string.continue_to_ive),
                        getString(R.string.later),
                        false, new ExitRoomDialog.ExitRoomListener() {
                            @Override
                            public void Success() {
                            }

                            @Override
                            public void Close() {
                                    // Closing this dialog ends the session: the live-end screen
                                    // may open before the fragment finishes.
                                    showLiveEnd();
                                    finish();
                            }
                        });
            }else if(RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.LOCK_3P){
                UiHelper.getInstance().showConfirmDialog(getActivity(), getString(R.string.hint), getString(R.string.hint_exitroom), getString(R.string.cancel),
                        getString(R.string.exit), null, this::onExitLockRoomConfirmed);
            }else {
                UiHelper.getInstance().showColoredConfirmDialog(getActivity(), "",
                        getString(R.string.leavemicok),
                        getString(R.string.Return_to_room),
                        getString(R.string.leavemicdunkai), R.color.color_00CEBF, R.color.color_00CEBF,
                        null, this::onLeaveMicConfirmed);
            }
            // The dialogs above decide the exit themselves, so the caller must not close the room
            // now.
            return true;
        }else {
            return handleBackPressed(autoExit);
        }
    }

    /**
     * The room is left first; the assessment screen opens and the fragment finishes only on
     * success, while an error just shows its message and stays.
     */
    private void onExitLockRoomConfirmed(View view) {
        RoomManager.getInstance().leaveRoom(null, new com.meldatra.tmyl.chatroom.callback.RoomCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                AssessAnchorActivity.start(getActivity());
                finish();
            }

            @Override
            public void onError(String message) {
                UiHelper.toast().show(getActivity(), message);
            }
        });
    }

    /**
     * Leaves only the mic, not the room, then redraws the apply button and opens the assessment
     * screen.
     */
    private void onLeaveMicConfirmed(View view) {
        RoomManager.getInstance().leaveMic(new com.meldatra.tmyl.chatroom.callback.RoomCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                VideoP3RoomFragment.this.refreshMicState();
                AssessAnchorActivity.start(getActivity());
            }
        });
    }

    /**
     * Returns true when the press is consumed. When more than 2000 ms have passed since
     * pendingTime, a hint is shown and the clock restarts. For example, a press at 10000 with
     * pendingTime 9000 gives 1000, so it returns false and the exit goes ahead. Any press with
     * autoExit false is not consumed.
     */
    protected boolean handleBackPressed(boolean autoExit) {
        if(autoExit){
            if(System.currentTimeMillis() - pendingTime > 2000){
                UiHelper.toast().show(getActivity(), getString(R.string.exit_room_pressback_again));
                pendingTime = System.currentTimeMillis();
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    @Override
    public void release(boolean autoExit) {
        // Base cleanup runs first, then the presenter, the player with its video view, the link
        // timer callbacks, the link dialog and the balance countdown.
        super.release(autoExit);

        if(getPresenter() != null){
            getPresenter().release();
        }

        releasePlayer(false);

        if(handler != null){
            handler.removeCallbacks(updateTimeRunnable);
        }

        if(linkMicDialog != null && linkMicDialog.isShowing()){
            linkMicDialog.dismiss();
        }

        countDownTimer.cancel();
    }

    /**
     * Reads the room record rather than the current room info, so it reflects the room being left.
     * Only LOCK_3P rooms or owners see the live-end screen.
     */
    protected void showLiveEnd() {
        if(RoomManager.getInstance().getRoomRecord().getRoomMode() == RoomMode.LOCK_3P
                || RoomManager.getInstance().getRoomRecord().isOwner()){
            LiveEndActivity.start(getActivity());
        }
    }

    @Override
    public void onShowProfileCard(MicVO micVO) {
        // The card is shown from the UI thread because it opens a dialog.
        getActivity().runOnUiThread(() -> VideoP3RoomFragment.this.runCheckFemaleProfileCard());
    }

    private void runCheckFemaleProfileCard(){
        checkFemaleProfileCard(true);
    }

    /**
     * Applies only to a male user who cannot go live in a room with at least three seats, and only
     * when seat 2 holds a user. Seat 1 must be empty or held by someone else; if the current user
     * is on seat 1 nothing happens. With showProfileCard the card for seat 2 opens and restarts
     * the timer when it is dismissed. Otherwise the presenter's card timer starts with the config
     * duration, or 0 when the config is null.
     */
    private void checkFemaleProfileCard(boolean showProfileCard){
        RoomInfoResponse roomInfoResponse = RoomManager.getInstance().getRoomInfo();
        if(UserManager.getInstance().getUser().getGender() == Gender.MALE && !UserManager.getInstance().getUser().isAbilityLive()
                && roomInfoResponse != null && roomInfoResponse.getMicList() != null &&
                roomInfoResponse.getMicList().size() >= 3){

            if(roomInfoResponse.getMicList().get(1).getUser() != null) {
                if (!roomInfoResponse.getMicList().get(1).getUser().getId().equals(UserManager.getInstance().getUser().getId())) {
                    if (roomInfoResponse.getMicList().get(2).getUser() != null) {
                        if (showProfileCard){
                            UiHelper.getInstance().showProfileCardDialog(getChildFragmentManager(), roomInfoResponse.getId(), roomInfoResponse.getMicList().get(2).getUser().getId(), roomInfoResponse.getGipConfig(), () -> {
                                VideoP3RoomFragment.this.restartTimerAfterCardGone(roomInfoResponse);
                            });
                        } else {
                            getPresenter().startCardTimer(roomInfoResponse.getMicList().get(2),
                                    roomInfoResponse.getGipConfig() != null ? roomInfoResponse.getGipConfig().getDuration() : 0);
                        }
                    }
                }
            } else {
                if (roomInfoResponse.getMicList().get(2).getUser() != null) {
                    if (showProfileCard){
                        UiHelper.getInstance().showProfileCardDialog(getChildFragmentManager(), roomInfoResponse.getId(), roomInfoResponse.getMicList().get(2).getUser().getId(), roomInfoResponse.getGipConfig(), () -> {
                            VideoP3RoomFragment.this.restartTimerAfterCardGoneAlt(roomInfoResponse);
                        });
                    } else {
                        getPresenter().startCardTimer(roomInfoResponse.getMicList().get(2),
                                roomInfoResponse.getGipConfig() != null ? roomInfoResponse.getGipConfig().getDuration() : 0);
                    }
                }
            }
        }
    }

    /**
     * Restarts the card timer for seat 2 after the card closes, with the same duration rule as
     * checkFemaleProfileCard.
     */
    private void restartTimerAfterCardGone(RoomInfoResponse roomInfoResponse){
        Logger.e("女用户资料卡消失了，重新开启计算时间");
        getPresenter().startCardTimer(roomInfoResponse.getMicList().get(2),
                roomInfoResponse.getGipConfig() != null ? roomInfoResponse.getGipConfig().getDuration() : 0);
    }

    /**
     * Same restart as restartTimerAfterCardGone, used when seat 1 was empty.
     */
    private void restartTimerAfterCardGoneAlt(RoomInfoResponse roomInfoResponse){
        Logger.e("女用户资料卡消失了，重新开启计算时间");
        getPresenter().startCardTimer(roomInfoResponse.getMicList().get(2),
                roomInfoResponse.getGipConfig() != null ? roomInfoResponse.getGipConfig().getDuration() : 0);
    }

    /**
     * A price charge failure is fatal for this screen: a fixed hint is shown in place of the
     * server message and the fragment finishes.
     */
    @Override
    public void onPriceCostError(String message) {
        UiHelper.toast().showRes(getActivity(), R.string.hint_error_pricost);
        finish();
    }

    @Override
    public void onRequestError(String message) {
        UiHelper.toast().show(getActivity(), message);
    }

    @Override
    public void onLiveEndInfo(LiveEndInfoResponse data) {
        UiHelper.getInstance().showLiveEndDialog(getActivity(), data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_videop3room;
    }

    @Override
    public void onMemberCountMessage(RoomMemberCountInfoMessage message) {
        updateMemberCount(message.getMemberCountInfo());

        // A rejected or cancelled application aimed at the current user clears the pending flag,
        // so the button returns to its apply-with-price state.
        if(message.getTargetUserId().equals(UserManager.getInstance().getUser().getId())
                && message.getCmd() != null
                && (message.getCmd() == RoomCmd.REJECT_MIC
                || message.getCmd() == RoomCmd.APPLY_CANCEL)){
            RoomManager.getInstance().getRoomInfo().setHasApply(false);
            refreshMicState();
        }
    }

    @Override
    protected void updateMemberCount(MemberCountInfo memberCountInfo) {
        super.updateMemberCount(memberCountInfo);

        // The badge sums male and female applicants and is set only in ChatRoomMode.
        if(RoomManager.getInstance().getCurrentMode() instanceof ChatRoomMode){
            roomMicApply.setApplyCount(memberCountInfo.getMaleApply() + memberCountInfo.getFemaleApply());
        }
    }

    @Override
    public void onMicStateChanged() {
        super.onMicStateChanged();
        this.roomApplyListLayout.setVisibility(RoomManager.getInstance().isApplyListVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * Order matters: the profile-card check and video visibility run first, then the seats are
     * updated from the list. In LOCK_3P the link timer starts or stops, transcoding is updated
     * when needed, and the apply button is redrawn last from the new mic state.
     */
    protected void updateMicList(List<MicVO> members, int changeUserIndex, String rtcId, MicCmd cmd, boolean systemLeave) {
        checkFemaleProfileCard(false);
        updateVideoVisibility();

        // Seats are updated only from a list of three or more entries; each layout reads the entry
        // at its own index.
        if(members != null && members.size() >= 3){
            for(int index = 0; index < videoLayouts.length; ++ index) {
                videoLayouts[index].update(members.get(index), changeUserIndex, rtcId, cmd, systemLeave);
            }
        }

        if(RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.LOCK_3P){
            // The link timer runs only outside ChatRoomMode and while seat 1 or seat 2 has a user.
            if(RoomManager.getInstance().getCurrentMode() instanceof ChatRoomMode || (!videoLayouts[1].hasUser() && !videoLayouts[2].hasUser())){
                stopTimer();
            }else {
                startTimer();
            }
        }

        // Transcoding is refreshed on a system-driven leave or when the mic command asks for it.
        if(systemLeave || (cmd != null && cmd.needTranscoding())){
            RoomManager.getInstance().getStreamController().updateTranscoding();
        }

        refreshMicState();
    }

    @Override
    public void onGameAnimation(RoomGameAnimationMsg RoomGameAnimationMsg) {
        super.onGameAnimation(RoomGameAnimationMsg);
    }

    @Override
    public void onBeAngel(RoomBeAngelMessage message) {

    }

    @Override
    public void onBecomeGuard(RoomBecomeGuardMessage message) {
        roomGuardview.showGuard(message);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forwards the activity lifecycle to the player so it can resume playback.
        if(player != null){
            player.onActivityResume(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if(player != null){
            player.onActivityStop(true);
        }
    }

    @Override
    public void onMicPositionControl(RoomMicPositionControlMessage message) {

        super.onMicPositionControl(message);
        // The message's target position, user id and command go through as the changed index,
        // rtcId and command, with systemLeave false.
        updateMicList(message.getMicPosList(), message.getTargetPos(), message.getTargetUserId(), message.getCmd(), false);
    }

    @Override
    public void onPartyStateChanged() {
        // In a LOCK_3P room the user is removed for good: a hint, the live-end and assessment
        // screens are shown and the fragment finishes. Other modes keep the user in the room and
        // only reset the pending application.
        if(RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.LOCK_3P){
            UiHelper.toast().showRes(getActivity(), R.string.hint_kick_by_owner);

            showLiveEnd();

            AssessAnchorActivity.start(getActivity());

            finish();
        }else {
            RoomManager.getInstance().getRoomInfo().setHasApply(false);
            refreshMicState();

            UiHelper.toast().showRes(getActivity(), R.string.hint_kick_by_owner);

            if(UserManager.getInstance().getUser().getRole() == Role.NORMAL){
                AssessAnchorActivity.start(getActivity());
            }
        }
    }

    /**
     * Seconds the link has run since the timer started; stopTimer resets it to zero.
     */
    private long time = 0;
    PrivateRoomLinkMicDialog linkMicDialog;
    private Handler handler;
    private Runnable updateTimeRunnable;
    /**
     * Does nothing while a tick task exists, so only one ticking chain runs. The first tick is
     * posted at once, so time reads 1 right after starting.
     */
    private void startTimer() {
        try {
            if(updateTimeRunnable != null){
                return;
            }

            if(handler == null){
                handler = new Handler();
            }

            updateTimeRunnable = new UpdateTimeTask();
            handler.post(updateTimeRunnable);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ticks once a second while the private link is running
    private class UpdateTimeTask implements Runnable {

        @Override
        public void run() {
            // Time is incremented before formatting. For example, 3725 seconds reads as 1 hour 02
            // minutes 05 seconds; below 3600 only minutes and seconds are shown.
            time++;

            if (time >= 60 * 60) {
                if (linkMicDialog != null) {
                    linkMicDialog.setLinkTime(String.format("%d小时%02d分%02d秒", time / 60 / 60, time % 3600 / 60, time % 60));
                }
            } else {
                if (linkMicDialog != null) {
                    linkMicDialog.setLinkTime(String.format("%02d分%02d秒", time % 3600 / 60, time % 60));
                }
            }

            // The next tick is scheduled before the time-tip check, so the chain keeps going even
            // if that check fails.
            handler.postDelayed(this, 1000);

            checkRoomTimeTip();
        }
    }

    /**
     * Acts only while a timer is running. It also drops the handler and task so the next
     * startTimer builds fresh ones and the guard there passes.
     */
    public void stopTimer() {
        if (handler != null && updateTimeRunnable != null) {
            time = 0;

            if(linkMicDialog != null){
                linkMicDialog.setLinkTime("0分0秒");
            }

            handler.removeCallbacks(updateTimeRunnable);

            handler = null;
            updateTimeRunnable = null;
        }
    }

    /**
     * Applies only when the user on seat 1 is the current user. A tip is requested at 30 seconds,
     * then at 70, 130, 190 and so on, since time must exceed 60 and leave 10 when divided by 60.
     */
    private void checkRoomTimeTip(){
        if(!TextUtils.equals(videoLayouts[1].getUserId(), UserManager.getInstance().getUser().getId())){
            return;
        }

        if(time == 30 || (time > 60 && time % 60 == 10)){
            getPresenter().requestTimeTip();
        }
    }

    /**
     * When coins fall below the private date price, a hint with a 60-second countdown and a
     * recharge dialog appear. A visible hint means the countdown is already running, so it returns
     * early to avoid restarting it. Enough coins hide the hint and cancel the countdown.
     */
    private void checkCoinsBalance(){
        if(UserManager.getInstance().getUser().getWallet().getCoins() < RoomManager.getInstance().getRoomInfo().getPrivateDatePrice()){
            if(roomAmountHintLl.getVisibility() == View.VISIBLE){
                return;
            }

            roomAmountHintLl.setVisibility(View.VISIBLE);
            roomAmountHint.setText(getString(R.string.hint_private_room_amount, 60));

            countDownTimer.start(60, new CountDownTimer.TickListener() {
                @Override
                public void onTick(Long l) {
                    // The view may already be unbound when a tick arrives, hence the null check.
                    if(roomAmountHint != null){
                        roomAmountHint.setText(getString(R.string.hint_private_room_amount, l));
                    }
                }

                @Override
                public void onComplete() {
                    // Both conditions are checked again at the end, so a recharge made during the
                    // countdown keeps the user in the room.
                    if(RoomManager.getInstance().isInRoom() && UserManager.getInstance().getUser().getWallet().getCoins() < RoomManager.getInstance().getRoomInfo().getPrivateDatePrice()){
                        RoomManager.getInstance().leaveRoom(null, null);
                        UiHelper.toast().showRes(getActivity(), R.string.hint_rose_not_enough);
                        finish();
                    }
                }
            });

            UiHelper.getInstance().showImageTipDialog(getChildFragmentManager(),
                    R.drawable.ic_insufficient_balance_picture,
                    getString(R.string.not_enough_of_amount),
                    getString(R.string.not_enough_of_amount_msg),
                    getString(R.string.recharge_rightnow),
                    null,
                    true, new ExitRoomDialog.ExitRoomListener() {
                        @Override
                        public void Success() {
                            UiHelper.getInstance().openRecharge(getActivity(), PayEntry.PRIVATE_ROOM_RECHARGE);
                        }

                        @Override
                        public void Close() {
                        }
                    });
        } else {
            roomAmountHintLl.setVisibility(View.GONE);
            countDownTimer.cancel();
        }
    }
}
