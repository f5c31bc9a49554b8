/*
 * Drives one RtcEngine for a chat room and for one-to-one calls: init creates the engine with an
 * RtcEventDispatcher as its event handler, and every other method assumes that succeeded.
 * joinChannel applies encoder and video-source settings, registers this object with the dispatcher
 * and joins with the room's token and id. In live rooms it also preloads sound effects and starts
 * pushing a composed stream. Engine events come back through the dispatcher: user join/leave
 * rebuilds the stream layout, and publish failures are retried on the main thread. currentSong
 * tracks audio mixing between the music methods.
 */
package com.meldatra.tmyl.chatroom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;

import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.util.MainThreadPoster;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.other.CanvasUser;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.other.Song;
import com.meldatra.tmyl.bean.other.StreamConfig;
import com.meldatra.tmyl.chatroom.role.LiveRoomType;
import com.meldatra.tmyl.chatroom.role.RoleState;
import com.meldatra.tmyl.chatroom.rtc.RtcRoomCallback;
import com.meldatra.tmyl.chatroom.rtc.RtcEventDispatcher;
import com.meldatra.tmyl.chatroom.rtc.VideoProfileConfig;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.BlockedUserList;
import com.meldatra.tmyl.rtc.RtcVideoManager;
import com.meldatra.tmyl.rtc.RtcVideoSource;

import io.agora.rtc.Constants;
import io.agora.rtc.IAudioEffectManager;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.AgoraSurfaceView;
import io.agora.rtc.mediaio.AgoraTextureView;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.AgoraImage;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RtcRoomCallback so it can add itself to its own dispatcher in joinChannel and take
 * itself off again in leaveRtcChannel.
 */
public class ChatRoomRtcManager implements RtcRoomCallback {

    private RoomManager roomManager;

    private RtcEngine rtcEngine;
    /**
     * True only when the last joinChannel() call returned 0. It blocks repeat joins and stops
     * removeRtcVideo from acting outside a channel; leaveRtcChannel and resetJoinChannelState
     * clear it.
     */
    private boolean joinedChannel;

    private VideoProfileConfig videoProfileConfig = new VideoProfileConfig();

    /**
     * Handed to RtcEngine.create as the event handler, so every engine callback reaches the
     * listeners added through addEventListener.
     */
    private RtcEventDispatcher rtcEventDispatcher = new RtcEventDispatcher();

    /**
     * Built only by initTranscoding when streaming is enabled, and stays null otherwise. The
     * background and user-layout updates edit this same object and send it back to the engine.
     */
    private LiveTranscoding liveTranscoding;

    private IAudioEffectManager audioEffectManager;
    /**
     * Set by playMusic and cleared by stopMusic; the music methods write status 1 while playing
     * and 0 while paused.
     */
    private Song currentSong;
    /**
     * Created lazily in configureRtc or createSurfaceView and kept after leaving, so later joins
     * reuse the same source.
     */
    private RtcVideoSource rtcVideoSource;
    /**
     * Counts publish failures since the stream last reached the running state, and limits the
     * retries in handlePublishStreamState.
     */
    private int publishErrorCount = 0;

    public ChatRoomRtcManager(RoomManager roomManager) {
        this.roomManager = roomManager;
    }

    public void init(Context context) {
        try {
            // If creation throws, the stack trace is printed and rtcEngine stays null, which
            // isInitialized reports. The saved video profile is still loaded.
            rtcEngine = RtcEngine.create(context, "YOUR_AGORA_APP_ID", rtcEventDispatcher);
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            rtcEngine.enableVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initVideoProfile();
    }

    private void initVideoProfile() {
        // Profile index comes from shared preferences, defaulting to 0 when never saved.
        videoProfileConfig.setProfileIndex(SharedPrefsHelper.getInstance().getInt("pref_profile_index", 0));
    }

    public void addEventListener(RtcRoomCallback rtcRoomCallback) {
        rtcEventDispatcher.addListener(rtcRoomCallback);
    }

    public void removeEventListener(RtcRoomCallback rtcRoomCallback) {
        rtcEventDispatcher.removeListener(rtcRoomCallback);
    }

    public void initAudioEffect(){
        audioEffectManager = rtcEngine.getAudioEffectManager();
        // Effect id 0 is preloaded so it can be played later without loading delay.
        audioEffectManager.preloadEffect(0, "/assets/sound/effect_laughter.mp3");
        double volum = audioEffectManager.getEffectsVolume();
        //设置
        double record_volume = volum;
        // Raises the effects volume to at least 80 and never lowers it: 50 becomes 80, while 95
        // stays 95.
        if(volum<80){
            record_volume=80;
        }
        audioEffectManager.setEffectsVolume(record_volume);
        Logger.i("initAudio");
    }

    public void muteMic(String mUid, boolean mute) {
        // Only the local user's outgoing audio can be muted here; for any other uid the call is
        // just logged.
        if (TextUtils.equals(mUid, UserManager.getInstance().getUser().getId())) {
            rtcEngine.muteLocalAudioStream(mute);
        }
        Logger.i("muteMic,uid---"+mUid+",isMute---"+mute);
    }

    public void playMusic(final Song song) {
        this.currentSong = song;
        // Status is set before mixing starts. Per the engine API the arguments mean no loopback
        // and no mic replacement, and a cycle of -1 loops the file without end.
        this.currentSong.setStatus(1);
        rtcEngine.startAudioMixing(this.currentSong.getPath(),false,false,-1);
        Logger.i("playMusic---"+this.currentSong.getPath());
    }

    public void setMusicVolume(final int volume) {
        if(this.currentSong!=null){
            // The volume is stored on the current song when there is one, but the engine volume is
            // adjusted either way.
            this.currentSong.setVolum(volume);
        }
        rtcEngine.adjustAudioMixingVolume(volume);
        Logger.i("setMusicVolum---"+String.valueOf(volume));
    }

    public void pauseMusic() {
        if(this.currentSong!=null){
            this.currentSong.setStatus(0);
        }
        rtcEngine.pauseAudioMixing();
        Logger.i("pauseMusic");
    }

    public void resumeMusic() {
        if(this.currentSong!=null){
            this.currentSong.setStatus(1);
        }
        rtcEngine.resumeAudioMixing();
        Logger.i("resumeMusic");
    }

    /**
     * Does nothing without a current song, so a second call, or a call from leaveRtcChannel with
     * no music playing, has no effect.
     */
    public void stopMusic() { if(this.currentSong!=null){
        this.currentSong = null;
        rtcEngine.stopAudioMixing();
        Logger.i("stopMusic");
    }
    }

    public Song getCurrentSong(){
        return this.currentSong;
    }

    /**
     * Lets the next joinChannel() run its full setup without a leave first.
     */
    public void resetJoinChannelState() {
        this.joinedChannel = false;
        Logger.i("resetJoinChannelState");
    }

    public void joinChannel() {
        if (joinedChannel) return;
        // Encoder, video source and volume-indication settings are applied before the join so they
        // are in place when the channel starts.
        configureRtc();
        addEventListener(this);
        //加入房间
        int result = rtcEngine.joinChannel(roomManager.getRoomInfo().getToken(), roomManager.getRoomInfo().getId(), "", Integer.parseInt(UserManager.getInstance().getUser().getId()));
        // The engine uid is the user id string parsed as an int, so a non-numeric id throws here.
        // The live-room setup below runs before the join result is checked, so it also runs when
        // the join failed.
        if (roomManager.getRoomType() instanceof LiveRoomType) {
            //初始化音效
            this.initAudioEffect();
            // 初始化推流参数
            initTranscoding();
        }
        // The engine returns 0 on success; any other result leaves the flag false so a later call
        // retries.
        joinedChannel = result == 0;
        Logger.i("joinChannel---->"+String.valueOf(result));
    }

    private void initTranscoding() {
        StreamConfig streamConfig = roomManager.getRoomInfo().getStreamConfig();

        // With streaming off, no transcoding object is created and nothing is pushed.
        if (!streamConfig.isEnableStream()) return;
        liveTranscoding = new LiveTranscoding();
        // 直播转码视频宽度
        liveTranscoding.width = streamConfig.getCanvasWidth();
        //直播转码视频高度
        liveTranscoding.height = streamConfig.getCanvasHeight();
        //直播转码视频码率
        liveTranscoding.videoBitrate = streamConfig.getVideoBitrate();
        //直播转码视频帧率
        liveTranscoding.videoFramerate = streamConfig.getVideoFramerate();

        // The background image spans the whole canvas from the origin, so cells with no user show
        // it.
        AgoraImage bgImage = new AgoraImage();
        bgImage.x = 0;
        bgImage.y = 0;
        bgImage.width = streamConfig.getCanvasWidth();
        bgImage.height = streamConfig.getCanvasHeight();
        bgImage.url = roomManager.getRoomInfo().getStreamConfig().getPushStreamBgUrl();
        liveTranscoding.backgroundImage = bgImage;

        // The layout is set before the push URL is added, and the true flag asks the engine to
        // publish the transcoded, composed stream to that URL.
        rtcEngine.setLiveTranscoding(liveTranscoding);
        rtcEngine.addPublishStreamUrl(roomManager.getRoomInfo().getStreamConfig().getPushStreamUrl(), true);
        Logger.i("initTranscoding");
    }

    /**
     * 更新画布背景图设置
     */
    public void updateTranscodingBackground() {
        // Nothing to update until initTranscoding has created the transcoding object for a live
        // room.
        if (liveTranscoding == null || !(roomManager.getRoomType() instanceof LiveRoomType))
            return;
        StreamConfig streamConfig = roomManager.getRoomInfo().getStreamConfig();
        if (!streamConfig.isEnableStream()) return;
        io.agora.rtc.video.AgoraImage agoraImage = new io.agora.rtc.video.AgoraImage();
        agoraImage.x = 0;
        agoraImage.y = 0;
        agoraImage.width = streamConfig.getCanvasWidth();
        agoraImage.height = streamConfig.getCanvasHeight();
        agoraImage.url = roomManager.getRoomInfo().getStreamConfig().getPushStreamBgUrl();

        // Only the background is replaced; size, bitrate, frame rate and user layout set earlier
        // are kept.
        liveTranscoding.backgroundImage = agoraImage;
        rtcEngine.setLiveTranscoding(liveTranscoding);
        Logger.i("updateTranscodeingBg");
    }

    public void updateTranscodingUsers() {
        if (!roomManager.isInRoom()) return;

        List<CanvasUser> canvasUsers = roomManager.getRoomInfo().getStreamConfig().getCanvasUserList();
        List<MicVO> uids = roomManager.getRoomInfo().getMicList();
        if (!(roomManager.getRoomType() instanceof LiveRoomType) ||
                !roomManager.getRoomInfo().getStreamConfig().isEnableStream()) return;

        // An empty canvas list leaves the current layout unchanged.
        if (canvasUsers.size() <= 0)
            return;
        ArrayList<LiveTranscoding.TranscodingUser> transcodingUsers = new ArrayList<>();
        // Mic slots and canvas cells are paired by index: mic i is drawn at canvas cell i. Mics
        // beyond the end of the canvas list are not drawn. Empty mics are skipped, so their cells
        // stay blank.
        for (int i = 0;i < uids.size() && i < canvasUsers.size();i++){
            // Example: with 3 mics, 2 canvas cells and mic 1 empty, only mic 0 is placed, at cell
            // 0.
            if(uids.get(i).getUser()==null || canvasUsers.get(i)==null)
                continue;
            LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
            // Parsed the same way as the join uid, so it matches the uid the engine sees for that
            // user.
            user.uid = Integer.parseInt(uids.get(i).getUser().getId());
            user.x = canvasUsers.get(i).getX();
            user.y = canvasUsers.get(i).getY();
            user.width = canvasUsers.get(i).getWidth();
            user.height = canvasUsers.get(i).getHeight();
            transcodingUsers.add(user);
        }
        // The whole user list is replaced on each call, and the engine's return code is logged.
        liveTranscoding.setUsers(transcodingUsers);
        Logger.i("setLiveTranscoding---"+String.valueOf(rtcEngine.setLiveTranscoding(liveTranscoding)));
    }

    private void configureRtc() {
        // Mode LIVE_1P selects entry 3 of BlockedUserList.VIDEO_DIMENSIONS and any other state
        // entry 0, always at 15 fps, standard bitrate and fixed portrait orientation.
        boolean onePkMode = RoomManager.getInstance().isInRoom() && RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.LIVE_1P;
        int index = onePkMode ? 3 : 0;
        VideoEncoderConfiguration.VideoDimensions dimensions = BlockedUserList.VIDEO_DIMENSIONS[index];
        VideoEncoderConfiguration encoderConfiguration = new VideoEncoderConfiguration(
                dimensions,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        rtcEngine.setVideoEncoderConfiguration(encoderConfiguration);
        if (rtcVideoSource == null) {
            rtcVideoSource = new RtcVideoSource();
        }
        // Frames come from rtcVideoSource rather than the engine's own camera capture.
        rtcEngine.setVideoSource(rtcVideoSource);
        if(roomManager.needAudioVolumeIndication()){
            // Reports speaker volumes every 1000 ms with smoothing 3. Passing an interval of 0 in
            // the else branch turns the reports off.
            Logger.i("enableAudioVolumeIndication--->"+String.valueOf(rtcEngine.enableAudioVolumeIndication(1000, 3, false)));
        }
        else{
            //关闭音量监听回调
            rtcEngine.enableAudioVolumeIndication(0,3,false);
            Logger.i("disableAudioVolumeIndication");
        }

    }

    public void refreshClientRole(boolean isOwner, RoleState callState) {
        // Broadcaster only when the user is the owner and the role state allows broadcasting;
        // every other case is audience.
        int role = isOwner && callState.canBroadcast()
                ? Constants.CLIENT_ROLE_BROADCASTER
                : Constants.CLIENT_ROLE_AUDIENCE;
        Logger.i("refreshRtcClientRole---" + String.valueOf(role));
        rtcEngine.setClientRole(role);
    }

    private void leaveRtcChannel() {
        Logger.i("leaveChannel");
        stopMusic();
        // The push URL exists only for live rooms with streaming enabled, so only those remove it.
        if (roomManager.getRoomType() instanceof LiveRoomType && roomManager.getRoomInfo().getStreamConfig().isEnableStream()) {
            rtcEngine.removePublishStreamUrl(roomManager.getRoomInfo().getStreamConfig().getPushStreamUrl());
        }
        // Cleared so a later joinChannel() configures, registers and joins again.
        joinedChannel = false;
        rtcEngine.leaveChannel();
        rtcEngine.setVideoSource(null);
        // After removal, join/leave events no longer rebuild the transcoding layout.
        removeEventListener(this);
    }

    public void releaseRtc() {
        leaveRtcChannel();
        // The video manager is released only after the channel has been left.
        RtcVideoManager.getInstance().release();
        Logger.i("leaveRtcRoom");
    }

    public View createVideoView(Context context, int id, int width, int height, boolean isOwner) {
        // Joins on demand; when already joined this call does nothing.
        joinChannel();
        // Create render view by RTC
        if (isOwner) {
            Logger.i("prepareRtcVideo local,uid = "+String.valueOf(id));
            roomManager.setLocalVideoEnabled(true);
            // The local preview is mirrored and fed from rtcVideoSource, and local audio is turned
            // on with it.
            RCRTCVideoView videoView = new RCRTCVideoView(context);
            videoView.setMirror(true);
            RtcVideoManager.getInstance().bindLocalView(rtcVideoSource, videoView, false);
            rtcEngine.enableLocalAudio(true);
            return videoView;

        } else {
            Logger.i("prepareRtcVideo remote,uid = "+String.valueOf(id));
            // Remote frames for uid id are drawn by this view as I420 byte-array buffers through
            // the engine's custom renderer.
            AgoraTextureView remoteView = new AgoraTextureView(context);
            remoteView.setBufferType(MediaIO.BufferType.BYTE_ARRAY);
            remoteView.setPixelFormat(MediaIO.PixelFormat.I420);
            rtcEngine.setRemoteVideoRenderer(id, remoteView);

            return remoteView;
        }
    }

    public void removeRtcVideo(int id, boolean isOwner) {
        // Outside a channel both the local and remote paths are skipped.
        if(!joinedChannel) return;
        if (isOwner) {
            // When streaming, the owner leaves the whole channel first, which also clears
            // joinedChannel; local audio and capture are stopped in every owner case.
            if (roomManager.isEnableStream()) {
                leaveRtcChannel();
            }
            Logger.i("removeRtcVideo local,uid = "+String.valueOf(id));
            rtcEngine.enableLocalAudio(false);
            RtcVideoManager.getInstance().stopCapture();
        } else {
            Logger.i("removeRtcVideo remote,uid = "+String.valueOf(id));
            // A null renderer detaches the remote view for this uid.
            rtcEngine.setRemoteVideoRenderer(id, null);
        }
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats rtcStats) {
        Logger.i("agora onLeaveChannel");
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Logger.i("agora onJoinChannelSuccess,uid = "+String.valueOf(uid));
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        Logger.i("agora onUserOffline,uid = "+String.valueOf(uid)+";resason = "+String.valueOf(reason));
        // A user leaving may free a mic, so the layout is rebuilt from the current mic list.
        updateTranscodingUsers();
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        Logger.i("agora onUserJoined,uid = "+String.valueOf(uid));
        updateTranscodingUsers();
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        // Engine callbacks arrive off the main thread, so the volume listener is called through a
        // main-thread post.
        MainThreadPoster.getInstance().post(() -> dispatchAudioVolume(speakers, totalVolume));
    }

    private void dispatchAudioVolume(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        if (roomManager.getAudioVolumeListener() != null) {
            roomManager.getAudioVolumeListener().onAudioVolumeIndication(speakers, totalVolume);
        }
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats remoteAudioStats) {
    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats remoteVideoStats) {
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats rtcStats) {

    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats localVideoStats) {

    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult lastmileProbeResult) {
    }

    @Override
    public void onLastmileQuality(int quality) {
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    @Override
    public void onRtmpStreamingStateChanged(String url, int state, int errorCode) {
        // Handled on the main thread so the retry uses room state from the same thread as the rest
        // of the room code.
        MainThreadPoster.getInstance().post(() -> handlePublishStreamState(state, errorCode));
    }

    private void handlePublishStreamState(int state, int errorCode) {
        // Late events after leaving the room are ignored.
        if(!roomManager.isInRoom()) return;
        // On these publish errors, drop the stream url and retry up to three times
        if (state == Constants.RTMP_STREAM_PUBLISH_STATE_FAILURE &&
                (errorCode == 3 ||
                errorCode == 4 || errorCode == 5)) {
            rtcEngine.removePublishStreamUrl(roomManager.getRoomInfo().getStreamConfig().getPushStreamUrl());
            // Example: the fourth failure raises the count to 4, so the URL stays removed and no
            // retry is made. Reaching the running state resets the count.
            publishErrorCount++;
            Logger.e("publish stream error, code = " + errorCode);
            if(publishErrorCount <= 3 && roomManager.getRoomType() instanceof LiveRoomType) {
                // initTranscoding builds a new object with no users and adds the URL again, so the
                // user layout must be applied right after.
                initTranscoding();
                updateTranscodingUsers();
            }
        } else if (state == Constants.RTMP_STREAM_PUBLISH_STATE_RUNNING){
            publishErrorCount = 0;
        }
    }

    @Override
    public void onError(int err) {
        Logger.i("agora event handle error,error code = "+String.valueOf(err));
    }

    //----- 通话与房间界面调用的入口 -----

    public boolean isInitialized(Context context) {
        // True once RtcEngine.create succeeded in init.
        return rtcEngine != null;
    }

    public void addListener(RtcRoomCallback rtcRoomCallback) {
        addEventListener(rtcRoomCallback);
    }

    public void removeListener(RtcRoomCallback rtcRoomCallback) {
        removeEventListener(rtcRoomCallback);
    }

    //一对一通话加入频道
    public void joinChannel(String channel, String token) {
        // Call path: always broadcaster with local audio on. It skips configureRtc and the
        // joinedChannel flag, and only logs the result.
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        rtcEngine.enableLocalAudio(true);
        int result = rtcEngine.joinChannel(token, channel, "", Integer.parseInt(UserManager.getInstance().getUser().getId()));
        Logger.i("joinCallChannel---->" + result);
    }

    //通话结束离开频道
    public void leaveCallChannel() {
        // Only leaves the engine channel; joinedChannel, the video source and listeners are left
        // as they are.
        rtcEngine.leaveChannel();
        Logger.i("leaveCallChannel");
    }

    public void muteAudio(String uid, boolean mute) {
        muteMic(uid, mute);
    }

    public void muteUser(String uid, boolean mute) {
        muteMic(uid, mute);
    }

    public void setUserMuted(String uid, boolean mute) {
        muteMic(uid, mute);
    }

    public void setForbidden(String uid, boolean forbidden) {
        // A forbidden user is muted exactly as in muteMic, so only the local user is affected.
        muteMic(uid, forbidden);
    }

    public void setEnableSpeakerphone(boolean enabled) {
        // Speaker routing is switched through the system AudioManager, not through the engine.
        android.media.AudioManager audioManager = (android.media.AudioManager) com.meldatra.tmyl.comm.UiHelper.getAppContext()
                .getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(enabled);
        }
    }

    public void enableLocalVideo(boolean enabled) {
        // Turning local video off detaches the custom source; turning it on reattaches the same
        // rtcVideoSource.
        rtcEngine.setVideoSource(enabled ? rtcVideoSource : null);
    }

    //通话画面：本地画面取自视频源，远端画面由引擎渲染
    public android.view.SurfaceView createSurfaceView(Context context, int uid, boolean local) {
        android.view.SurfaceView surfaceView = new android.view.SurfaceView(context);
        if (local) {
            if (rtcVideoSource == null) {
                rtcVideoSource = new RtcVideoSource();
            }
            rtcEngine.setVideoSource(rtcVideoSource);
            // Unlike createVideoView, the local call view is a plain SurfaceView bound with the
            // flag set to true.
            RtcVideoManager.getInstance().bindLocalView(rtcVideoSource, surfaceView, true);
        } else {
            AgoraSurfaceView remoteView = new AgoraSurfaceView(context);
            remoteView.setBufferType(MediaIO.BufferType.BYTE_ARRAY);
            remoteView.setPixelFormat(MediaIO.PixelFormat.I420);
            rtcEngine.setRemoteVideoRenderer(uid, remoteView);
            // For remote users the plain SurfaceView made above is replaced by the renderer view,
            // which is what is returned.
            surfaceView = remoteView;
        }
        return surfaceView;
    }

    public void updateTranscoding() {
        // Rebuilds the stream user layout from the current mic list.
        updateTranscodingUsers();
    }

    public void refreshRoomBackground() {
        // Reapplies the stream background from the current stream config.
        updateTranscodingBackground();
    }
}
