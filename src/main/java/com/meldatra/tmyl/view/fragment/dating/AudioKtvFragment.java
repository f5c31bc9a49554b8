package com.meldatra.tmyl.view.fragment.dating;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.bus.EventBus;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.request.SongOperateRequest;
import com.meldatra.tmyl.bean.response.GameWindow;
import com.meldatra.tmyl.bean.response.KtvWindow;
import com.meldatra.tmyl.bean.response.PlayItemVO;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.rxbus.KtvRefreshBottomUIEvent;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.chatroom.DownloadManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.ktv.KtvPlayerManager;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.message.content.RoomBeAngelMessage;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.message.content.RoomKtvChangeSongMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;
import com.meldatra.tmyl.view.adapter.room.CommAudioMicListAdapter;
import com.meldatra.tmyl.view.base.BaseAudioRoomFragment;
import com.meldatra.tmyl.view.widget.dating.ALayoutAuction;
import com.meldatra.tmyl.view.widget.dating.ALayoutMic;
import com.meldatra.tmyl.view.widget.dating.LrcControlView;
import com.meldatra.tmyl.view.widget.dialog.MusicListDialog;

import io.agora.lrcview.LrcLoadUtils;
import io.agora.lrcview.bean.LrcData;
import io.agora.rtc.IRtcEngineEventHandler;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * Fragment for the KTV audio room. It is the single player listener of KtvPlayerManager and also
 * the listener for the lyric control and the host seat, so the player and lyric callbacks below
 * drive roomControlView directly.
 */
public class AudioKtvFragment extends BaseAudioRoomFragment implements KtvPlayerManager.PlayerListener, ALayoutAuction.OnHostSeatClickListener, LrcControlView.OnLrcClickListener {

    @BindView(R.id.room_control_view)
    LrcControlView roomControlView;
    @BindView(R.id.room_mic_list)
    RecyclerView roomMicList;
    private CommAudioMicListAdapter micListAdapter;
    private MusicListDialog musicListDialog;

    private View.OnClickListener pickSongClickListener = v -> AudioKtvFragment.this.onPickSongClick(v);

    @Override
    protected void registerEvents() {
        super.registerEvents();
        EventBus.subscribe(this, KtvRefreshBottomUIEvent.class,
                event -> onRefreshBottomUi(event));
    }

    private void onRefreshBottomUi(KtvRefreshBottomUIEvent event) throws Exception {
        updateMicView();
    }

    @Override
    protected void initRoomViews() {
        KtvPlayerManager.getInstance().setup();
        KtvPlayerManager.getInstance().setPlayerListener(this);
        roomControlView.setOnLrcClickListener(this);
        roomPickSong.setVisibility(View.VISIBLE);
        roomPickSong.setOnClickListener(pickSongClickListener);

        // The adapter is built only once. A second setupRoom call keeps the existing list and does
        // not reset the mic data from the cached room info.
        if(micListAdapter == null){
            micListAdapter = new CommAudioMicListAdapter(R.layout.item_comm_audio_mic);
            micListAdapter.setOnHostSeatClickListener(this);
            roomMicList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            roomMicList.setAdapter(micListAdapter);

            setMicList(RoomManager.getInstance().getRoomInfo().getMicList());
        }

        GameWindow gameWindow = RoomManager.getInstance().getRoomInfo().getGameWindow();
        // When the room has no KTV window or no playing song, the "no song" state is shown and
        // nothing is prepared or played.
        if(gameWindow == null || gameWindow.getKtv() == null || gameWindow.getKtv().getPlayingSong() == null){
            roomControlView.showNoSong();
            Logger.i("当前歌曲为空");
            return;
        }

        Logger.i("当前歌曲不为空,是否在播放=" + KtvPlayerManager.getInstance().isStarted());

        // If the player was already started, only the UI and lyrics are re-synced to the running
        // track. Otherwise room info is fetched again first, so that a stale playing song from the
        // cached room info is not played.
        if(KtvPlayerManager.getInstance().isStarted()){
            resumeSong(gameWindow.getKtv().getPlayingSong());
        }else {
            fetchRoomAndPlay(gameWindow.getKtv().getPlayingSong());
        }
    }

    private void onPickSongClick(View v) {
        if(v.getId() == R.id.room_pick_song) {
            musicListDialog = UiHelper.getInstance().showMusicListDialog(getChildFragmentManager());
        }
    }

    @Override
    public void onMicPositionControl(RoomMicPositionControlMessage msg) {
        super.onMicPositionControl(msg);
        setMicList(msg.getMicPosList());
    }

    private void setMicList(List<MicVO> micList) {
        if(micListAdapter != null){
            micListAdapter.setList(micList);
        }
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] infos, int totalVolume) {
        // Voice indications are ignored unless the total volume is above 50, which keeps the
        // speaking animation from firing on background noise. They are also ignored before the
        // adapter exists.
        if(infos != null && infos.length > 0 && totalVolume > 50 && micListAdapter != null){

            for (IRtcEngineEventHandler.AudioVolumeInfo info : infos) {
                // The engine reports uid 0 for the local user, so that entry is mapped to the
                // logged-in user's id before it is matched against the mic seats.
                String userId = info.uid == 0 ? UserManager.getInstance().getUser().getId() : String.valueOf(info.uid);
                //通知界面，更新语音声纹
                for (int i = 0; i < micListAdapter.getData().size(); i ++){
                    MicVO vo = micListAdapter.getData().get(i);
                    if(vo.getUser() != null && TextUtils.equals(vo.getUserId(), userId)){

                        ALayoutMic item = (ALayoutMic) micListAdapter.getViewByPosition(i, R.id.item_aution_mic_ktv);
                        if(item != null){
                            item.startSpeakingAnimation();
                        }
                        // Each speaker matches at most one seat, so the search stops at the first
                        // match.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onKtvChangeSong(RoomKtvChangeSongMessage msg) {
        // An empty song code means the queue is empty. In that case only the "no song" state is
        // shown and no lyrics are loaded.
        if(TextUtils.isEmpty(msg.getSongCode())){
            roomControlView.showNoSong();
        }else {
            PlayItemVO item = msg.parse2Item();
            roomControlView.showSongInfo(item);
            roomControlView.setMusic(item);
            loadLyric(item);
        }

        if(micListAdapter != null){
            // Seat items are redrawn because the song change can affect how a seat looks, such as
            // the current singer.
            micListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 重新获取房间信息并播放当前歌曲
     */
    private void fetchRoomAndPlay(PlayItemVO songVO) {
        RoomManager.getInstance().refreshRoomInfo(this, new com.meldatra.tmyl.chatroom.callback.RoomCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleRoomInfo((RoomInfoResponse) obj);
            }

            @Override
            public void onFailure(String reason) {
                // If the room refresh fails, the player falls back to the song from the cached
                // room info so playback still starts.
                playSong(songVO);
            }

            public void handleRoomInfo(RoomInfoResponse info) {
                KtvWindow windowKtvInfo = info.getGameWindow().getKtv();
                if (windowKtvInfo == null || windowKtvInfo.getPlayingSong() == null) {
                    roomControlView.showNoSong();
                    Logger.i("重新拉取房间，当前歌曲为空");
                    return;
                }
                Logger.i("重新拉取房间，当前播放歌曲:" + windowKtvInfo.getPlayingSong().getName());
                playSong(windowKtvInfo.getPlayingSong());
            }
        });
    }

    private void playSong(PlayItemVO songVO) {
        roomControlView.showSongInfo(songVO);
        roomControlView.setMusic(songVO);
        DownloadManager.getInstance().prepareSong(songVO, () -> onSongReady(songVO));
    }

    private void onSongReady(PlayItemVO songVO) {
        // The download callback can arrive after the current song has been cleared. A null current
        // song means nothing should be played.
        if (DownloadManager.getInstance().getCurrentSong() == null) {
            return;
        }

        loadLyric(songVO);

        // Only the user who picked the song plays as singer. Every other listener plays as
        // audience.
        if (!TextUtils.equals(songVO.getUserId(), UserManager.getInstance().getUser().getId())) {
            KtvPlayerManager.getInstance().playAsAudience(songVO);
        }else{
            KtvPlayerManager.getInstance().playAsSinger(songVO);
        }
    }

    private void resumeSong(PlayItemVO songVO) {
        DownloadManager.getInstance().prepareSong(songVO, () -> onSongResumed(songVO));
    }

    private void onSongResumed(PlayItemVO songVO) {
        if (DownloadManager.getInstance().getCurrentSong() == null) {
            return;
        }
        roomControlView.setMusic(songVO);
        if (KtvPlayerManager.getInstance().isPlaying()) {
            roomControlView.showPlaying();
        }else{
            roomControlView.showPaused();
        }

        loadLyric(songVO);

        KtvPlayerManager.getInstance().syncPlayState();
    }


    @Override
    public void release(boolean isVisibleToUser) {
        super.release(isVisibleToUser);

        // Any visibility change stops and releases the player and closes the song list dialog.
        // After this, setupRoom must run again before playback resumes.
        KtvPlayerManager.getInstance().stop();
        KtvPlayerManager.getInstance().release();

        if (musicListDialog != null) {
            musicListDialog.dismissAllowingStateLoss();
            musicListDialog = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        KtvPlayerManager.getInstance().stop();
        KtvPlayerManager.getInstance().release();

        if (musicListDialog != null) {
            musicListDialog.dismissAllowingStateLoss();
            musicListDialog = null;
        }
    }

    public void loadLyric(PlayItemVO songVO) {
        File lrcFile = DownloadManager.getInstance().getLrcFile(songVO.getSongCode());
        // No lyric file means no lyrics are shown. The lyric view keeps whatever state it had
        // before.
        if (lrcFile != null) {
            LrcData data = LrcLoadUtils.parse(lrcFile);
            roomControlView.getLrcView().setLrcData(data);
            roomControlView.showLrc();
        }
    }

    // player listener
    @Override
    public void onTotalDuration(int duration) {
        roomControlView.getLrcView().setTotalDuration(duration);
    }

    @Override
    public void onOpenError(int error) {
        UiHelper.getToastHelper().showToast(getActivity(), "music open error,error code " + error);
    }

    @Override
    public void onPlayerReady() {
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        roomControlView.showPlaying();
    }

    @Override
    public void onPlayPaused() {
        roomControlView.showPaused();
    }

    @Override
    public void onPlayStopped() {
        roomControlView.getLrcView().reset();
    }

    @Override
    public void onSongEnded() {

    }

    @Override
    public void onProgressUpdate(long newPosition, long duration) {
        roomControlView.getLrcView().updateTime(newPosition);
        roomControlView.updateProgress(newPosition, duration);
    }

    // lrc view listener
    @Override
    public void onLrcProgressChanged(long newPosition) {
    }

    @Override
    public void onStartTrackingTouch() {

    }

    @Override
    public void onStopTrackingTouch() {

    }

    @Override
    public void onShowPickSong() {
        musicListDialog = UiHelper.getInstance().showMusicListDialog(getChildFragmentManager());
    }

    @Override
    public void onVocalSwitch() {
        // When vocal toggling is refused, the switch is forced back to the original-vocal position
        // and a toast is shown.
        if (!KtvPlayerManager.getInstance().toggleOriginalVocal()) {
            roomControlView.setSwitchOriginalChecked(true);
            UiHelper.getToastHelper().showToast(getActivity(), "该歌曲无法进行人声切换");
        }
    }

    @Override
    public void onSettingClick() {
    }

    @Override
    public void onSwitchTrack() {
        KtvPlayerManager.getInstance().switchTrack();
    }

    @Override
    public void onNextSong() {
        PlayItemVO playItem = DownloadManager.getInstance().getCurrentSong();

        if (playItem != null) {
            // An admin who skips a song someone else picked is asked to confirm first. The picker
            // skipping their own song, or a non-admin, goes straight to the request.
            if (RoomManager.getInstance().isAdmin()
                    && !TextUtils.equals(playItem.getUserId(), UserManager.getInstance().getUser().getId())) {
                UiHelper.getInstance().newConfirmDialog()
                        .setContent("当前非自己点的歌曲，是否进行切换?")
                        .setConfirmText("确认")
                        .show(getActivity(), () -> AudioKtvFragment.this.nextSongConfirmed(playItem));
            }else {
                requestNextSong(playItem);
            }
        } else {
            // With no current song, the next-song request is still sent, with a null song code.
            requestNextSong(null);
        }
    }

    private void nextSongConfirmed(PlayItemVO playItem) {
        requestNextSong(playItem);
    }


    @Override
    public void onHelp() {
        HybridRouter.open(getActivity(), null, RoomManager.getInstance().getRoomInfo().getGameWindow().getHelpUrl(), false, true);
    }

    private void requestNextSong(PlayItemVO playItemVO) {
        DownloadManager.getInstance().operateSong(playItemVO == null ? null : playItemVO.getSongCode(), SongOperateRequest.OpCmd.NEXT,
                new ApiObserver<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator is shown on subscribe and hidden on both success
                        // and error, so it never stays on screen after the request ends.
                        showLoading(R.string.waitting);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        hideLoading();
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        UiHelper.getToastHelper().showToast(AudioKtvFragment.this.getActivity(), e.getMsg());
                    }
                });
    }

    @Override
    public void onBecomeGuard(RoomBecomeGuardMessage msg) {

    }

    @Override
    public void onBeAngel(RoomBeAngelMessage msg) {

    }

    @Override
    public void onHostSeatClick(View view, Integer pos) {
        upMic(pos);
    }

    @Override
    public int getLayoutId2() {
        return  R.layout.fragment_audioktv;
    }
}
