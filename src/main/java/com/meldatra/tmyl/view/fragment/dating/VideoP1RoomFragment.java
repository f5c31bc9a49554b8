/*
 * Shows a single-host video room. It adds a P1VideoLayout to the video container once, plays the
 * room's pulled stream through a LivePlayer drawn on the LivelVideo texture, and keeps video
 * visibility, the first mic seat and RTC transcoding in step with RoomManager state.
 * initRoomSpecificViews builds the player and then calls updateMicList. That in turn calls
 * refreshVideoVisibility, which starts or stops the player according to the stream-enabled flag. A
 * player error outside the two ignored codes turns the stream off in the shared room info, which
 * hides the video. Both exit paths release the player before the room is left.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.netease.neliveplayer.playerkit.sdk.LivePlayer;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.callback.PlayerObserver;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.mode.ChatRoomMode;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.view.activity.dating.LiveEndActivity;
import com.meldatra.tmyl.view.base.BaseVideoRoomFragment;
import com.meldatra.tmyl.view.widget.dating.GuardAngelView;
import com.meldatra.tmyl.view.widget.dating.P1VideoLayout;
import com.meldatra.tmyl.view.widget.dialog.ExitRoomDialog;
import com.meldatra.tmyl.view.widget.video.LivelVideo;

import java.util.ArrayList;
import java.util.List;

public class VideoP1RoomFragment extends BaseVideoRoomFragment {

    //语音房背景
    @BindView(R.id.room_video_layout)
    LivelVideo roomVideoLayout;


    //视频布局
    @BindView(R.id.room_video_agora)
    FrameLayout roomVideoAgora;

    //房间广告位子
    @BindView(R.id.room_ad)
    ConvenientBanner roomAd;

    //房间内容部分
    @BindView(R.id.room_content_view)
    ConstraintLayout roomContentView;

    //守护天使(守护列表)
    @BindView(R.id.room_guardview)
    GuardAngelView roomGuardview;


    /**
     * Created in initRoomSpecificViews only while the container has no tag; updateMicList hands it
     * the first mic seat.
     */
    protected P1VideoLayout p1VideoLayout;
    /**
     * Null until initPlayer runs and again after releasePlayer; the start and stop helpers check
     * for null before using it.
     */
    protected LivePlayer livePlayer;

    /**
     * Re-entering the room recorded as the last one keeps the chat already shown. Any other room
     * id starts with an empty list. Nothing happens when the adapter does not exist yet.
     */
    @Override
    protected void handleRoomExtras(Bundle bundle) {
        //判断当前是否为延续上次的房间
        if (!TextUtils.equals(RoomManager.getInstance().getRoomInfo().getId(), RoomManager.getInstance().getRoomSession().getLastRoomId()) && chatListAdapter != null) {
            chatListAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    protected void initRoomSpecificViews() {
        // The tag marks the container as already holding the layout, so a second call does not add
        // a second child.
        if (roomVideoAgora.getTag() == null) {
            p1VideoLayout = new P1VideoLayout(getActivity());
            FrameLayout.LayoutParams layoutParams
                    = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            p1VideoLayout.setLayoutParams(layoutParams);
            roomVideoAgora.addView(p1VideoLayout);
            roomVideoAgora.setTag("add_child_succ");
        }
        roomVideoLayout.setLiveVideoBackGround(R.drawable.bg_video_p1);
        // The mic button is shown only in ChatRoomMode; this room type always hides the apply
        // list.
        roomMic.setVisibility(RoomManager.getInstance().getRoomMode() instanceof ChatRoomMode ? View.VISIBLE : View.GONE);
        roomApplyListLayout.setVisibility(View.GONE);

        initPlayer();
        // Position -1 with a null operator and command means a full refresh, not a reaction to a
        // mic command. The last flag is true when the user is on mic or the stream is off, and it
        // forces a transcoding update.
        updateMicList(RoomManager.getInstance().getRoomInfo().getMicList(), -1, null, null, RoomManager.getInstance().isOnMic() || !RoomManager.getInstance().isStreamEnabled());
    }

    @Override
    protected void openGiftDialog() {
        // A gift needs a receiver; with an empty or null id a toast is shown instead of the gift
        // dialog.
        String receiverId = RoomManager.getInstance().getGiftReceiverId();
        if (!TextUtils.isEmpty(receiverId)) {
            UiHelper.getInstance().giftDialog().setSendType(SendType.SEND_LIVE).setGiftVersion(GiftVersion.V1).setInRoom(true).setReceiverId(receiverId)
                    .show(getActivity());
        } else {
            UiHelper.getToast().showToast(getActivity(), R.string.hint_sendgift_null_receiver);
        }
    }

    /**
     * Registered on each player built by initPlayer and unregistered by releasePlayer, so it only
     * hears the current player.
     */
    private PlayerObserver playerObserver = new PlayerObserver() {
        @Override
        public void onError(int code, int extra) {
            Logger.e("远程视频流解析失败--->" + code);
            // Codes -10103 and -10104 are ignored and leave the stream enabled. Any other code
            // disables the stream for the whole room state, so the video goes invisible and
            // playback stops.
            if (code == -10103 || code == -10104) {
            } else {
                RoomManager.getInstance().getRoomInfo().getStreamConfig().setEnableStream(false);
                refreshVideoVisibility();
                // Off mic, the refresh passes true so transcoding is updated; on mic, only the
                // visibility refresh above takes effect.
                if (!RoomManager.getInstance().isOnMic()) {
                    updateMicList(RoomManager.getInstance().getRoomInfo().getMicList(), -1, null, null, true);
                }
            }

        }
    };

    /**
     * Releases any earlier player with lastRelease true, keeping the video view that is reused
     * here. The new player is built but not started; onLocalPhoneStart starts it once
     * refreshVideoVisibility sees the stream enabled.
     */
    private void initPlayer() {
        releasePlayer(true);
        VideoOptions videoOptions = new VideoOptions();
        videoOptions.isPlayLongTimeBackground = true;
        videoOptions.bufferStrategy = VideoBufferStrategy.FAST;
        livePlayer = PlayerManager.buildLivePlayer(getActivity(), RoomManager.getInstance().getRoomInfo().getStreamConfig().getPullStreamUrl(), videoOptions);
        livePlayer.registerPlayerObserver(playerObserver, true);
        livePlayer.setupRenderView(roomVideoLayout.getTextureView(), VideoScaleMode.FIT);
    }

    /**
     * Does nothing without a player. Otherwise it detaches the observer and render view, stops
     * playback and clears the field, so later start and stop calls are skipped.
     */
    private void releasePlayer(boolean lastRelease) {
        if (livePlayer == null) {
            return;
        }
        livePlayer.registerPlayerObserver(playerObserver, false);
        livePlayer.setupRenderView(null, VideoScaleMode.NONE);
        // the video view is only released when the player is not about to be rebuilt
        if (!lastRelease) {
            if (roomVideoLayout != null) roomVideoLayout.release();
        }
        livePlayer.stop();
        livePlayer = null;
        Logger.i("releasePlayer");
    }

    /**
     * Visibility follows the stream-enabled flag; INVISIBLE rather than GONE keeps the view's
     * space in the layout.
     */
    private void refreshVideoVisibility() {
        if (RoomManager.getInstance().isStreamEnabled()) {
            roomVideoLayout.setVisibility(View.VISIBLE);
            onLocalPhoneStart();
        } else {
            roomVideoLayout.setVisibility(View.INVISIBLE);
            onLocalPhoneEnd();
        }
    }

    /**
     * Only the first entry of micList reaches the layout; a null or empty list skips that step but
     * still refreshes visibility. Transcoding is updated when the flag is true or the command
     * reports it needs transcoding.
     */
    private void updateMicList(List<MicVO> micList, int position, String operatorId, MicCmd micCmd, boolean boolRefreshVideoVisibility) {
        refreshVideoVisibility();
        if (micList != null && micList.size() >= 1) {
            p1VideoLayout.updateMic(micList.get(0), position, operatorId, micCmd, boolRefreshVideoVisibility);
        }
        if (boolRefreshVideoVisibility || (micCmd != null && micCmd.needTranscoding())) {
            RoomManager.getInstance().getRtcManager().updateTranscoding();
        }
    }

    /**
     * Does nothing when the user has no mic. Otherwise the icon and the mute state change only
     * when the mic state differs from the one cached in the button tag.
     */
    @Override
    protected void refreshMicState() {
        MicVO mic = RoomManager.getInstance().getMyMic();
        if (mic == null) {
            return;
        }
        Object tag = roomMic.getTag();
        // The tag holds the int state last applied here, so the same state arriving twice is
        // skipped.
        if (tag == null || ((int) tag) != mic.getState()) {
            roomMic.setTag(mic.getState());
            MicState micState = MicState.valueOf(mic.getState());
            // HOLD unmutes the user; FORBID and CLOSE both mute but show different icons. Other
            // states only update the cached tag.
            switch (micState) {
                case HOLD:
                    roomMic.setImageResource(R.drawable.ic_mic_aduioroom);
                    RoomManager.getInstance().getRtcManager().muteUser(mic.getUser().getId(), false);
                    break;
                case FORBID:
                    roomMic.setImageResource(R.drawable.ic_mic_aduioroom_forbid);
                    RoomManager.getInstance().getRtcManager().muteUser(mic.getUser().getId(), true);
                    break;
                case CLOSE:
                    roomMic.setImageResource(R.drawable.ic_mic_aduioroom_mute);
                    RoomManager.getInstance().getRtcManager().muteUser(mic.getUser().getId(), true);
                    break;
            }
        }
    }


    /**
     * Starts only an existing player that is not already playing, so repeated calls do not restart
     * it.
     */
    @Override
    public void onLocalPhoneStart() {
        if (livePlayer != null && !livePlayer.isPlaying()) {
            Logger.i("playRemoteStreamVideo");
            livePlayer.start();
        }
    }

    @Override
    public void onLocalPhoneEnd() {
        if (livePlayer != null && livePlayer.isPlaying()) {
            Logger.i("stopRemoteStreamVideo");
            livePlayer.stop();
        }
    }

    @Override
    public int getLayoutId3() {
        return R.layout.activity_videop1room;
    }

    @Override
    public void onBecomeGuard(RoomBecomeGuardMessage message) {
        roomGuardview.showGuard(message);
    }

    /**
     * In ChatRoomMode the exit dialog is shown and the event is always consumed; leaving then
     * happens only through Close. In other modes the double-back check decides, and the player is
     * released only when the exit goes ahead.
     */
    @Override
    protected boolean onExitRoom(boolean isBack) {
        if (RoomManager.getInstance().getRoomMode() instanceof ChatRoomMode) {
            UiHelper.getInstance().showExitRoomDialog(getChildFragmentManager(), R.drawable.ic_exit_room_top,
                    getString(R.string.live_time_subsidy_earnings)
                    , getString(R.string.you_are_exit_room)
                    , getString(R.string.continue_to_ive)
                    , getString(R.string.later)
                    , false,
                    new ExitRoomDialog.ExitRoomListener() {
                        @Override
                        public void Close() {
                            endLiveIfOwner();
                            releasePlayer(false);
                            // Qualified with the fragment name because this code runs inside the
                            // anonymous listener.
                            VideoP1RoomFragment.super.release(true);
                            finish();
                        }

                        @Override
                        public void Success() {

                        }
                    });
            return true;
        }
        boolean consumed = confirmExitOnBack(isBack);
        if (!consumed) {
            releasePlayer(false);
        }
        return consumed;
    }

    /**
     * Only the room owner is sent to the live end screen.
     */
    protected void endLiveIfOwner() {
        if (RoomManager.getInstance().getRoomSession().isOwner()) {
            LiveEndActivity.start(getActivity());
        }
    }

    /**
     * Example: a back press at time t shows the toast, stores t and returns true. A second press
     * within 2000 ms returns false, so the exit proceeds. A press after more than 2 s shows the
     * toast again. Exits not triggered by back are never consumed.
     */
    protected boolean confirmExitOnBack(boolean isBack) {
        //多次点击返回时 退出聊天室
        if (isBack && System.currentTimeMillis() - pendingTime > 2000) {
            UiHelper.getToast().showToastText(getActivity(), getString(R.string.exit_room_pressback_again));
            pendingTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

}
