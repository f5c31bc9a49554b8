/*
 * Keeps the app's one chat room session: the room info the server returned, the user's role
 * derived from it, per-room stash data and a heartbeat timer. Room actions go to a REST API as
 * RxJava calls, and each reports back through a RoomCallback's onStart, onSuccess or onFailure.
 * Joining runs a server join, then an IM room join, then stores the room, resets the RTC channel
 * state, works out the role, sends a welcome and starts the heartbeat. Leaving quits IM, releases
 * RTC and clears the room. Most reads and writes of the room and role happen under roomLock. init
 * must run once before any room is joined.
 */
package com.meldatra.tmyl.chatroom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.comm.lib.app.AppManager;
import com.comm.lib.bean.BaseResponse;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.MainThreadPoster;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomRole;
import com.meldatra.tmyl.bean.other.HeartBeatConfig;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.other.RoomStashData;
import com.meldatra.tmyl.bean.request.AcceptDateInviteRequest;
import com.meldatra.tmyl.bean.request.ApplyMicRequest;
import com.meldatra.tmyl.bean.request.ControlMicRequest;
import com.meldatra.tmyl.bean.request.EditRoomNoticeRequest;
import com.meldatra.tmyl.bean.request.KickRoomRequest;
import com.meldatra.tmyl.bean.request.LockVideoSwitchRequest;
import com.meldatra.tmyl.bean.request.ManagerSettingRequest;
import com.meldatra.tmyl.bean.request.OnlineKeepRequest;
import com.meldatra.tmyl.bean.request.OpenRoomRequest;
import com.meldatra.tmyl.bean.request.OwnerWelcomeRequest;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.chatroom.role.AudienceRole;
import com.meldatra.tmyl.chatroom.role.LiveRoomType;
import com.meldatra.tmyl.chatroom.role.ManagerRoleType;
import com.meldatra.tmyl.chatroom.role.OnMicRole;
import com.meldatra.tmyl.chatroom.role.RoleState;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.CountdownTimer;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.OneKeyMatch;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.data.AppDataManager;
import com.meldatra.tmyl.listener.RoomListener;
import com.meldatra.tmyl.network.RetrofitProvider;
import com.meldatra.tmyl.utils.AppForegroundMonitor;
import com.meldatra.tmyl.view.activity.dating.LiveRoomActivity;
import com.meldatra.tmyl.view.widget.dialog.CommonDialog;

import java.util.List;

/**
 * A process-wide singleton reached through getInstance; most public methods further down are
 * alternative names that forward to a small set of core methods.
 */
public class RoomManager {

    /**
     * Set once, on the first getInstance call, and never reset.
     */
    private static RoomManager instance;
    /**
     * IM side of the room; it is built with a back reference to this manager and is told to join
     * or quit alongside the server calls.
     */
    private ChatRoomImHandler imSession;
    /**
     * RTC side of the room: channel joining, client role, local video and release all go through
     * it.
     */
    private ChatRoomRtcManager roomUiHelper;
    /**
     * Built once from the default base URL and used for every room call except the heartbeat.
     */
    private SAPI api;
    /**
     * Built again on each startUserActive, because each room's heartbeat config may name its own
     * server address.
     */
    private SAPI heartBeatApi;
    private RoomListener listener;
    /**
     * Null means not in a room, which is what isInRoom tests; it is set by joinImAndInitRoom and
     * refreshRoomInfo and nulled only by clearRoom.
     */
    private RoomInfoResponse roomInfo;
    /**
     * Derived from roomInfo by refreshCurrentRole; it is null while out of a room or when the room
     * has no owner id.
     */
    private RoleState currentRole;
    /**
     * One object for the manager's lifetime, filled again from each room info; clearRoom leaves it
     * as it is, so shouldShowAssess can still read it after leaving.
     */
    private RoomStashData stashData;
    /**
     * Set by callers through setJoining and put back to false once the IM join succeeds and the
     * room is stored.
     */
    private boolean joining;
    /**
     * Cancelled before each start and again by clearRoom, so at most the one timer drives
     * heartbeats.
     */
    private CountdownTimer heartBeatTimer;
    /**
     * Monitor for roomInfo and currentRole, handed out by getRoomLock so other classes can hold
     * the same lock; Java monitors are reentrant, so methods here that call each other under it do
     * not block themselves.
     */
    private final Object roomLock;
    /**
     * Set from outside through setFloatWindowShown and read only by isWindowFull.
     */
    private boolean floatWindowShown;
    // Seat and role pushes applied to roomInfo so far; a refresh answered before one of them is stale.
    private int roomPushes;

    //目前所有房间类型
    private Class[] roomActivities = {
            LiveRoomActivity.class,
            LiveRoomActivity.class,
            LiveRoomActivity.class,
            LiveRoomActivity.class
    };

    /**
     * The IM and RTC helpers get this manager as a back reference here, but their own setup waits
     * for init.
     */
    private RoomManager() {
        this.roomLock = new Object();
        this.stashData = new RoomStashData();
        this.heartBeatTimer = new CountdownTimer();
        this.api = RetrofitProvider.getInstance().createService(SAPI.class);
        this.imSession = new ChatRoomImHandler(this);
        this.roomUiHelper = new ChatRoomRtcManager(this);
    }

    /**
     * Kept out of shrinking and renaming, since it is the entry other code reaches the manager
     * through.
     */
    @Keep
    public static RoomManager getInstance() {
        // The unlocked check skips locking on every call after the first; the check inside the
        // class lock keeps two racing threads from both building a manager.
        if (instance == null) {
            synchronized (RoomManager.class) {
                if (instance == null) {
                    instance = new RoomManager();
                }
            }
        }
        return instance;
    }


    /**
     * Must run before joining: the IM helper sets itself up and the RTC helper gets the context it
     * needs.
     */
    public void init(Context context) {
        this.imSession.init();
        this.roomUiHelper.init(context);
    }

    // Called once a push has changed the seats or my role in roomInfo.
    public void onRoomPushed() {
        roomPushes++;
    }

    /**
     * Lets other classes hold the same monitor while they read or change room state.
     */
    public Object getRoomLock() {
        return roomLock;
    }

    public boolean isJoining() {
        return joining;
    }

    public void setJoining(boolean joining) {
        this.joining = joining;
    }

    public ChatRoomImHandler getImSession() {
        return imSession;
    }

    public ChatRoomRtcManager getRoomUiHelper() {
        return roomUiHelper;
    }

    public RoomInfoResponse getRoomInfo() {
        return roomInfo;
    }

    public RoleState getCurrentRole() {
        // Read under the lock so a caller does not see a role while refreshCurrentRole is halfway
        // through replacing it.
        synchronized (roomLock) {
            return currentRole;
        }
    }

    public RoomStashData getStashData() {
        return stashData;
    }

    @Keep
    public boolean isInRoom() {
        // Being in a room is judged only by roomInfo, so the IM and RTC helpers are not consulted.
        synchronized (roomLock) {
            return this.roomInfo != null;
        }
    }

    //能否在非麦上状态(包括旁听)播放视频
    public boolean canStreamOffMic() {
        //已加载播放sdk 不在麦上（即只有旁听状态） 房间允许拉流
        return PlayerManager.isDynamicLoadReady()
                && !isInMic()
                && roomInfo != null
                && roomInfo.getStreamConfig().isEnableStream();
    }

    //已加载播放sdk且房间允许拉流
    public boolean isEnableStream() {
        // Three conditions must all hold: the player SDK has loaded, a room is stored, and that
        // room's stream config allows pulling the stream; unlike canStreamOffMic, being seated
        // does not matter.
        return PlayerManager.isDynamicLoadReady()
                && roomInfo != null
                && roomInfo.getStreamConfig().isEnableStream();
    }

    //判断房间模式是否为九人房
    public boolean isNinePersonMode() {
        synchronized (roomLock) {
            // Enum constants are compared by identity, so the mode must be exactly CHAT_9P.
            return roomInfo != null && roomInfo.getMode() != null && roomInfo.getMode() == RoomMode.CHAT_9P;
        }
    }

    @Keep
    public boolean isInMic() {
        synchronized (roomLock) {
            // Out of a room, or with no seat list, the user counts as not seated.
            if (roomInfo == null || roomInfo.getMicList() == null) {
                return false;
            }
            // The signed-in user's id is read once and compared with the user on each occupied
            // seat.
            String userId = UserManager.getInstance().getUser().getId();
            for (MicVO micVO : roomInfo.getMicList()) {
                // Empty seats hold no user and are skipped before any id comparison, so an empty
                // seat never matches.
                if (micVO.getUser() != null && TextUtils.equals(userId, micVO.getUser().getId())) {
                    return true;
                }
            }
            return false;
        }
    }

    @Keep
    public void finishRoomUi(Class activityClass) {
        // With null, every listed screen class is finished; otherwise entries equal to the given
        // class are kept. All four entries are LiveRoomActivity, so passing LiveRoomActivity.class
        // finishes nothing and the open room screen stays.
        for (Class roomActivity : roomActivities) {
            if (activityClass == null) {
                AppManager.getInstance().finishActivity(roomActivity);
            } else if (activityClass != null) {
                //不关掉要打开的界面
                if (!activityClass.equals(roomActivity)) {
                    AppManager.getInstance().finishActivity(roomActivity);
                }
            }
        }
    }

    public boolean isUserOnMic(String userId) {
        // The same seat scan as isInMic, but for any user id.
        synchronized (roomLock) {
            if (roomInfo == null || roomInfo.getMicList() == null) {
                return false;
            }
            for (MicVO micVO : roomInfo.getMicList()) {
                if (micVO.getUser() != null && TextUtils.equals(userId, micVO.getUser().getId())) {
                    return true;
                }
            }
            return false;
        }
    }

    public int getMicIndexOfUser(String userId) {
        // Returns the zero-based seat index, for example 2 for a user on the third seat, or -1
        // when out of a room, with no seat list, or when the user is not seated.
        synchronized (roomLock) {
            if (roomInfo == null || roomInfo.getMicList() == null) {
                return -1;
            }
            for (int i = 0; i < roomInfo.getMicList().size(); i++) {
                MicVO micVO = roomInfo.getMicList().get(i);
                if (micVO.getUser() != null && TextUtils.equals(userId, micVO.getUser().getId())) {
                    return i;
                }
            }
            return -1;
        }
    }

    public MicVO getSecondMic() {
        // Returns null unless the seat list holds at least three seats; otherwise index 1, whether
        // or not a user sits there.
        synchronized (roomLock) {
            if (roomInfo.getMicList() == null || roomInfo.getMicList().size() < 3) {
                return null;
            }
            return roomInfo.getMicList().get(1);
        }
    }

    public MicVO getThirdMic() {
        // The same three-seat minimum as getSecondMic, returning index 2.
        synchronized (roomLock) {
            if (roomInfo.getMicList() == null || roomInfo.getMicList().size() < 3) {
                return null;
            }
            return roomInfo.getMicList().get(2);
        }
    }

    public boolean areFirstThreeMicsOccupied() {
        // True only with at least three seats and a user on each of the first three; any seats
        // after the third are ignored.
        synchronized (roomLock) {
            if (this.roomInfo == null || this.roomInfo.getMicList() == null) {
                return false;
            }
            List<MicVO> list = this.roomInfo.getMicList();
            if (list.size() < 3) {
                return false;
            }
            return list.get(0).getUser() != null
                    && list.get(1).getUser() != null
                    && list.get(2).getUser() != null;
        }
    }

    public String getFirstMicUserId() {
        synchronized (roomLock) {
            // isInRoom takes roomLock again; reentrancy makes that harmless.
            if (!isInRoom() || roomInfo.getMicList().size() < 1) {
                return null;
            }
            MicVO mic1 = roomInfo.getMicList().get(0);
            // The owner never gets the first seat's user back, so a live-room owner is not offered
            // as their own target.
            if (currentRole instanceof LiveRoomType) {
                return null;
            }
            return mic1.getUser() != null ? mic1.getUser().getId() : null;
        }
    }

    public String getPartnerUserId() {
        synchronized (roomLock) {
            // Needs at least three seats; the choice then depends on the current role and, for
            // seated users, their gender.
            if (!isInRoom() || roomInfo.getMicList().size() < 3) {
                return null;
            }
            MicVO mic1 = roomInfo.getMicList().get(0);
            MicVO mic2 = roomInfo.getMicList().get(1);
            MicVO mic3 = roomInfo.getMicList().get(2);
            // Owner: the third seat's user, falling back to the second, so the first seat is never
            // returned.
            if (currentRole instanceof LiveRoomType) {
                if (mic3.getUser() != null) {
                    return mic3.getUser().getId();
                }
                return mic2.getUser() != null ? mic2.getUser().getId() : null;
            } else if (currentRole instanceof OnMicRole) {
                // Seated male user: the third seat, then the first; any other gender: the second
                // seat, then the first. A male on the second seat with an empty third seat gets
                // the first seat's user.
                if (UserManager.getInstance().getUser().getGender() == Gender.MALE) {
                    if (mic3.getUser() != null) {
                        return mic3.getUser().getId();
                    }
                    return mic1.getUser() != null ? mic1.getUser().getId() : null;
                } else {
                    if (mic2.getUser() != null) {
                        return mic2.getUser().getId();
                    }
                    return mic1.getUser() != null ? mic1.getUser().getId() : null;
                }
            } else {
                // Audience, manager or no role: third seat, then first, then second; for example
                // an audience member with the third seat empty and a host on the first gets the
                // host.
                if (mic3.getUser() != null) {
                    return mic3.getUser().getId();
                }
                if (mic1.getUser() != null) {
                    return mic1.getUser().getId();
                }
                return mic2.getUser() != null ? mic2.getUser().getId() : null;
            }
        }
    }

    public String getRecommendedUserId() {
        synchronized (roomLock) {
            // Needs at least seven seats; the loops below skip both the current user and the room
            // owner.
            if (!isInRoom() || roomInfo.getMicList().size() < 7) {
                return null;
            }

            String currentUserId = UserManager.getInstance().getUser().getId();
            String owner = roomInfo.getOwner().getId();

            // A seated user gets the first other female, then the first other male, then the first
            // seat's user if that is not themselves.
            if (isInMic()) {
                for (MicVO micVO : roomInfo.getMicList()) {
                    if (micVO.getUser() != null && micVO.getUser().getGender() == Gender.FEMALE &&
                            !TextUtils.equals(currentUserId, micVO.getUser().getId()) &&
                            !TextUtils.equals(owner, micVO.getUser().getId())) {
                        return micVO.getUser().getId();
                    }
                }
                for (MicVO micVO : roomInfo.getMicList()) {
                    if (micVO.getUser() != null && micVO.getUser().getGender() == Gender.MALE &&
                            !TextUtils.equals(currentUserId, micVO.getUser().getId()) &&
                            !TextUtils.equals(owner, micVO.getUser().getId())) {
                        return micVO.getUser().getId();
                    }
                }
                // The owner is not excluded in this fallback, so with only the owner seated
                // besides the user, the owner's id comes back.
                MicVO micVO = roomInfo.getMicList().get(0);
                if (micVO != null && micVO.getUser() != null && !TextUtils.equals(currentUserId, micVO.getUser().getId())) {
                    return micVO.getUser().getId();
                }
            } else {
                // An unseated user gets the first female first, then the first seat's user, then
                // the first male; for seats [owner, male A, female B, ...] that is B, and with no
                // female it is the owner.
                for (MicVO micVO : roomInfo.getMicList()) {
                    if (micVO.getUser() != null && micVO.getUser().getGender() == Gender.FEMALE &&
                            !TextUtils.equals(currentUserId, micVO.getUser().getId()) &&
                            !TextUtils.equals(owner, micVO.getUser().getId())) {
                        return micVO.getUser().getId();
                    }
                }

                MicVO micVO = roomInfo.getMicList().get(0);
                if (micVO != null && micVO.getUser() != null && !TextUtils.equals(currentUserId, micVO.getUser().getId())) {
                    return micVO.getUser().getId();
                }

                // Users whose gender is neither value are never picked by these loops, only
                // through the first-seat fallback.
                for (MicVO micVO2 : roomInfo.getMicList()) {
                    if (micVO2.getUser() != null && micVO2.getUser().getGender() == Gender.MALE &&
                            !TextUtils.equals(currentUserId, micVO2.getUser().getId()) &&
                            !TextUtils.equals(owner, micVO2.getUser().getId())) {
                        return micVO2.getUser().getId();
                    }
                }
            }
            return null;
        }
    }

    /**
     * One listener at a time; a new one replaces the old, and getAudioVolumeListener reads the
     * same field.
     */
    public void setListener(RoomListener listener) {
        this.listener = listener;
    }

    public RoomListener getListener() {
        return this.listener;
    }

    /**
     * Unlike joinRoom, the created room is only handed to the callback: roomInfo is not stored and
     * no IM join happens here.
     */
    public void openRoom(com.trello.rxlifecycle2.LifecycleProvider provider, OpenRoomRequest request, RoomCallback<RoomInfoResponse> callback) {
        api.openRoom(request).compose(MainScheduler.bindSchedulers(provider)).subscribe(new ApiObserver<RoomInfoResponse>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable s) {
                // onStart fires as soon as the call is subscribed, before any network answer.
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onNext(RoomInfoResponse roomInfo) {
                handleRoomInfo(roomInfo);
            }


            @Override
            public void onError(ApiException e) {
                Logger.e("createRoom error," + e.getErrorMessage());
                if (callback != null) {
                    callback.onFailure(e.getErrorMessage());
                }
            }

            // Id and mode are logged only when there is a response; the callback gets whatever
            // arrived, null included.
            public void handleRoomInfo(RoomInfoResponse roomInfo) {
                StringBuffer sb = new StringBuffer();
                sb.append("createRoom success,");
                if (roomInfo != null) {
                    sb.append("roomId = " + roomInfo.getId());
                    sb.append("roomMode = " + roomInfo.getMode());
                }
                Logger.i(sb.toString());
                if (callback != null) {
                    callback.onSuccess(roomInfo);
                }
            }
        });
    }

    public void joinRoom(com.trello.rxlifecycle2.LifecycleProvider provider, final String roomId, RoomCallback<RoomInfoResponse> callback) {
        // Already in the same room (back from the floating window or its row): the screen shows the
        // room as the server has it now, read again without joining again.
        if (!this.isInRoom() || !TextUtils.equals(this.roomInfo.getId(), roomId)) {
            // A different room, or no room at all, goes through the server join; roomInfo is
            // stored only after the IM join succeeds, so isInRoom stays false until then.
            api.joinRoom(new RoomRequest(roomId)).compose(MainScheduler.bindSchedulers(provider)).subscribe(new ApiObserver<RoomInfoResponse>() {

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable s) {
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onNext(RoomInfoResponse roomInfo) {
                    handleRoomInfo(roomInfo);
                }

                @Override
                public void onError(ApiException e) {
                    Logger.e("joinRoom error,roomId = " + roomId + "," + e.getErrorMessage());
                    if (callback != null) {
                        callback.onFailure(e.getErrorMessage());
                    }
                }

                public void handleRoomInfo(RoomInfoResponse roomInfo) {
                    Logger.i("joinRoom success,roomId = " + roomId);
                    // joinImAndInitRoom passes the IM side's start on to the same callback, so
                    // this callback can see onStart a second time.
                    joinImAndInitRoom(roomInfo, callback);
                }
            });
        } else {
            // The room id matches the stored one, so no server join is made and the stored room
            // info is read again.
            refreshRoomInfo(provider, callback);
        }
    }

    public void refreshRoomInfo(com.trello.rxlifecycle2.LifecycleProvider provider, RoomCallback<RoomInfoResponse> callback) {
        // When not in a room nothing is sent and the callback is never called at all.
        synchronized (roomLock) {
            if (this.roomInfo != null) {
                String roomId = roomInfo.getId();
                RoomRequest request = new RoomRequest(roomId);
                // Snapshot of the push counter, compared when the answer arrives.
                final int pushesAtRequest = roomPushes;
                api.getRoomInfo(request).compose(MainScheduler.bindSchedulers(provider)).subscribe(new ApiObserver<RoomInfoResponse>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable s) {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    @Override
                    public void onNext(RoomInfoResponse roomInfo) {
                        handleRoomInfo(roomInfo);
                    }

                    @Override
                    public void onError(ApiException e) {
                        Logger.e("updateRoomInfo error," + e.getErrorMessage());
                        if (callback != null) {
                            callback.onFailure(e.getErrorMessage());
                        }
                    }

                    public void handleRoomInfo(RoomInfoResponse roomInfo) {
                        // Leaving while the request was in flight drops the answer, and the
                        // callback hears nothing.
                        if (RoomManager.this.roomInfo == null) {
                            return;
                        }
                        // A seat or role push applied while this was on its way is newer than this
                        // answer, so the room info is asked again rather than rolled back.
                        if (pushesAtRequest != roomPushes) {
                            // The retry takes a fresh snapshot, so the cycle repeats until an
                            // answer arrives with no push applied in between.
                            refreshRoomInfo(provider, callback);
                            return;
                        }
                        Logger.i("updateRoomInfo success");
                        // roomInfo is replaced first because both the stash and refreshCurrentRole
                        // read the new answer.
                        RoomManager.this.roomInfo = roomInfo;
                        stashData.initRoomStashData(roomInfo);
                        refreshCurrentRole();
                        if (callback != null) {
                            callback.onSuccess(roomInfo);
                        }
                    }
                });
            }
        }
    }

    /**
     * Shared by joinRoom and acceptDateInvite; the roomInfo parameter is the server's answer and
     * hides the field of the same name.
     */
    private void joinImAndInitRoom(RoomInfoResponse roomInfo, RoomCallback<RoomInfoResponse> callback) {
        imSession.joinRoom(roomInfo.getId(), new RoomCallback<Boolean>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                // Checked only after the IM join has succeeded, so a room without an owner makes
                // the IM side leave again before failing with a fixed message.
                if (roomInfo == null || roomInfo.getOwner() == null) {
                    Logger.e("joinImRoomAndInitRoomInfo error,anchor null");
                    imSession.quitRoom();
                    if (callback != null) {
                        callback.onFailure("Room Info Error!");
                    }
                    return;
                }
                Logger.i("joinImRoomAndInitRoomInfo success");
                synchronized (roomLock) {
                    // Cleared under the lock together with the room being stored, so a caller
                    // holding roomLock never sees the room present while joining is still true.
                    joining = false;

                    //房间信息
                    RoomManager.this.roomInfo = roomInfo;
                    //房间暂存数据
                    stashData.initRoomStashData(roomInfo);

                    // The channel state is reset before a possible joinChannel; only the
                    // nine-person mode joins the channel here, other modes leave it to later
                    // steps.
                    roomUiHelper.resetJoinChannelState();
                    //九人房直接加入频道
                    if (roomInfo.getMode() == RoomMode.CHAT_9P) {
                        roomUiHelper.joinChannel();
                    }

                    //刷新用户角色
                    refreshCurrentRole();

                    //当前不是房主时 发送房主欢迎
                    if (!(currentRole instanceof LiveRoomType)) {
                        // Sent only when the user is not the owner; the role has just been
                        // computed, so currentRole reflects this room.
                        sendOwnerWelcome(RoomManager.this.roomInfo.getId());
                    }

                    //开启心跳定时器
                    startUserActive(RoomManager.this.roomInfo.getHeartBeatConfig());

                    // Reached only after role, welcome and heartbeat have been set up, so the
                    // callback sees a fully initialized room.
                    if (callback != null) {
                        // The caller gets the joined room (acceptDateInvite hands it on too).
                        callback.onSuccess(roomInfo);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                Logger.e("joinImRoomAndInitRoomInfo error," + message);
                imSession.quitRoom();
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        });
    }

    private void sendOwnerWelcome(String roomId) {
        // Fire and forget: with no lifecycle provider the call is not tied to a screen, and both
        // outcomes are only logged.
        api.ownerWelcome(new OwnerWelcomeRequest(roomId)).compose(MainScheduler.bindSchedulers(null)).subscribe(new ApiObserver<Boolean>() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

            }

            @Override
            public void onNext(Boolean result) {
                handleResult(result);
            }

            @Override
            public void onError(ApiException e) {
                Logger.e("ownerWelcome error," + e.getErrorMessage());
            }

            public void handleResult(Boolean result) {
                Logger.i("ownerWelcome success,roomId = " + roomId);
            }
        });
    }

    /**
     * 编辑房间通知
     *
     * @param content 通知内容
     */
    public void editRoomNotice(String content, RoomCallback<Boolean> callback) {
        // Out of a room, the failure is posted to the main thread rather than returned at once.
        synchronized (roomLock) {
            if (roomInfo == null) {
                notifyNotInRoom(callback);
                return;
            }
            String roomId = roomInfo.getId();
            EditRoomNoticeRequest request = new EditRoomNoticeRequest(roomId, content);
            api.editRoomNotice(request).compose(MainScheduler.bindSchedulers(null)).subscribe(new ApiObserver<Boolean>() {

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable s) {
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onNext(Boolean result) {
                    handleResult(result);
                }

                @Override
                public void onError(ApiException e) {
                    Logger.e("editRoomNotice error," + e.getErrorMessage());
                    if (callback != null) {
                        callback.onFailure(e.getErrorMessage());
                    } else {
                        // With no callback, the server's error message is shown as a toast on
                        // whatever activity is current.
                        UiHelper.toast().showToastMessage(AppManager.getInstance().currentActivity(), e.getErrorMessage());
                    }
                }

                public void handleResult(Boolean result) {
                    Logger.i("editRoomNotice success,content = " + content);
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            });
        }
    }

    /**
     * 接受约会邀请
     */
    public void acceptDateInvite(com.trello.rxlifecycle2.LifecycleProvider provider, final String roomId, final String inviteId, final boolean needJoinRoom, RoomCallback<RoomInfoResponse> callback) {
        // The server accepts the invite and returns the room; needJoinRoom then decides whether
        // this manager joins it or just hands it to the caller.
        AcceptDateInviteRequest request = new AcceptDateInviteRequest();
        request.setInviteId(inviteId);
        request.setRoomId(roomId);
        api.acceptDateInvite(request).compose(MainScheduler.bindSchedulers(provider)).subscribe(new ApiObserver<RoomInfoResponse>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable s) {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onNext(RoomInfoResponse roomInfo) {
                handleRoomInfo(roomInfo);
            }

            @Override
            public void onError(ApiException e) {
                StringBuffer sb = new StringBuffer();
                sb.append("acceptInvite error");
                sb.append(",roomId = " + roomId);
                sb.append(",inviteId = " + inviteId);
                sb.append(",needJoinRoom = " + needJoinRoom);
                sb.append(",error msg :" + e.getErrorMessage());

                if (callback != null) {
                    callback.onFailure(e.getErrorMessage());
                }
            }

            public void handleRoomInfo(RoomInfoResponse roomInfo) {
                Logger.i("acceptInvite success,roomId = " + roomId + ",inviteId = " + inviteId + ",needJoinRoom = " + needJoinRoom);
                if (needJoinRoom) {
                    // The inner callback's onStart is empty, so the caller sees onStart only once,
                    // from the accept call.
                    joinImAndInitRoom(roomInfo, new RoomCallback<RoomInfoResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(RoomInfoResponse result) {
                            deliverRoomInfo(result);
                        }

                        public void deliverRoomInfo(RoomInfoResponse roomInfo) {
                            if (callback != null) {
                                callback.onSuccess(roomInfo);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            if (callback != null) {
                                callback.onFailure(message);
                            }
                        }
                    });
                } else {
                    // Without a join, roomInfo, role and heartbeat are left untouched, and the
                    // callback gets the server's room as it is.
                    if (callback != null) {
                        callback.onSuccess(roomInfo);
                    }
                }
            }
        });
    }

    //申请上麦
    public void applyMic(com.trello.rxlifecycle2.LifecycleProvider provider, Integer position, boolean isApply, RoomCallback<? super Boolean> callback) {
        // Both applying and cancelling need a stored room, since the room id comes from roomInfo.
        synchronized (roomLock) {
            if (roomInfo == null) {
                notifyNotInRoom(callback);
                return;
            }
            // true asks for the given seat position; false cancels the application for the room,
            // and position is not sent.
            String roomId = roomInfo.getId();
            (isApply ? api.micApply(new ApplyMicRequest(roomId, position)) : api.micApplyCancel(new RoomRequest(roomId)))
                    .compose(MainScheduler.bindSchedulers(provider)).subscribe(new ApiObserver<Boolean>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable s) {
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onNext(Boolean result) {
                    handleResult(result);
                }

                @Override
                public void onError(ApiException e) {
                    Logger.e("micApply error,roomId = " + roomId + ",isApply-" + isApply + "," + e.getErrorMessage());
                    if (callback != null) {
                        callback.onFailure(e.getErrorMessage());
                    }
                }

                public void handleResult(Boolean result) {
                    Logger.i("micApply success,roomId = " + roomId + ",isApply" + isApply);
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            });
        }
    }

    public void applyPrivateDate(Context context, com.trello.rxlifecycle2.LifecycleProvider provider, String roomId, Integer privateDateCost) {
        // Refused while a voice or video call is in progress; the toast is the only feedback.
        if (RongCloudManager.getInstance().isInCall()) {
            UiHelper.toast().showToast(context, R.string.hint_enter_room_error_calling);
            return;
        }
        // The loading indicator goes up before the dialog and is taken down on cancel, success or
        // failure.
        UiHelper.loading().showLoading(context, context.getString(R.string.waitting));

        //普通男用户显示私密约会费用
        boolean isMale = UserManager.getInstance().getUser().getGender() == Gender.MALE;
        // Only a male user with the NORMAL role sees the price line; everyone else gets a null
        // message.
        boolean isNormal = UserManager.getInstance().getUser().getRole() == Role.NORMAL;
        String applyMessage = isMale && isNormal
                ? context.getString(R.string.price_of_privatedate, privateDateCost)
                : null;
        UiHelper.dialog().showCommonDialog(context
                , R.drawable.ic_heart_apply
                , context.getString(R.string.apply_private_date)
                , context.getString(R.string.apply_private_date_des)
                , applyMessage
                , context.getString(R.string.apply_private_date)
                , new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        UiHelper.dismissLoading();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        applyMicPrivate(provider, roomId, new RoomCallback<Boolean>() {

                            @Override
                            public void onStart() {
                                // Keeps the confirm dialog showing while the request runs; either
                                // outcome then dismisses it together with the loading indicator.
                                dialog.show();
                            }

                            @Override
                            public void onSuccess(Boolean result) {
                                dialog.dismiss();
                                UiHelper.dismissLoading();
                                UiHelper.toast().showToast(context, R.string.hint_apply_private_room_succ);
                            }

                            @Override
                            public void onFailure(String message) {
                                dialog.dismiss();
                                UiHelper.dismissLoading();
                                UiHelper.toast().showToastMessage(context, message);
                            }
                        });
                    }
                });
    }

    private void applyMicPrivate(com.trello.rxlifecycle2.LifecycleProvider provider, String roomId, RoomCallback<Boolean> callback) {
        // Uses the room id passed in rather than roomInfo, so this works before the user has
        // joined the room.
        api.micApply(new RoomRequest(roomId)).compose(MainScheduler.bindSchedulers(provider)).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable s) {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onNext(Boolean result) {
                handleResult(result);
            }

            @Override
            public void onError(ApiException e) {
                Logger.e("micApplyPrivate error,roomId = " + roomId);
                if (callback != null) {
                    callback.onFailure(e.getErrorMessage());
                }
            }

            public void handleResult(Boolean result) {
                Logger.i("micApplyPrivate success,roomId = " + roomId);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    //麦位控制
    public void controlMic(com.trello.rxlifecycle2.LifecycleProvider provider, Integer position, String targetUserId, MicCmd cmd, RoomCallback<? super Boolean> callback) {
        // All seat commands, such as going down or inviting, go through here; the target and seat
        // position are sent as given.
        synchronized (roomLock) {
            if (roomInfo == null) {
                notifyNotInRoom(callback);
                return;
            }
            String roomId = roomInfo.getId();
            ControlMicRequest request = new ControlMicRequest();
            request.setCmd(cmd);
            request.setRoomId(roomId);
            request.setTargetUserId(targetUserId);
            request.setTargetPosition(position);
            api.micControl(request).compose(MainScheduler.bindSchedulers(provider)).subscribe(new ApiObserver<Boolean>() {

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable s) {
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onNext(Boolean result) {
                    handleResult(result);
                }

                @Override
                public void onError(ApiException e) {
                    // The failure log lists target, position and command so a failed seat action
                    // can be traced.
                    StringBuffer sb = new StringBuffer();
                    sb.append("micControl error");
                    sb.append(",targetUserId = " + targetUserId);
                    sb.append(",position = " + String.valueOf(position));
                    sb.append(",MicCmd = " + cmd.name());
                    sb.append(",error msg :" + e.getErrorMessage());
                    Logger.e(sb.toString());

                    if (callback != null) {
                        callback.onFailure(e.getErrorMessage());
                    } else {
                        UiHelper.toast().showToastMessage(AppManager.getInstance().currentActivity(), e.getErrorMessage());
                    }
                }

                public void handleResult(Boolean result) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("micControl success,");
                    sb.append("targetUserId = " + targetUserId);
                    sb.append("position = " + String.valueOf(position));
                    sb.append("MicCmd = " + cmd.name());
                    Logger.i(sb.toString());

                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            });
        }
    }

    //下麦
    public void leaveMic(RoomCallback<? super Boolean> callback) {
        Logger.i("leaveMic");
        // Sends the user's own seat index; if the user holds no seat, getMicIndexOfUser gives -1
        // and that is what is sent.
        String userId = UserManager.getInstance().getUser().getId();
        controlMic(null, getMicIndexOfUser(userId), userId, MicCmd.DOWN, callback);
    }

    /**
     * 禁视频
     */
    public void lockVideoSwitch(RoomCallback<Boolean> callback) {
        synchronized (roomLock) {
            if (roomInfo == null) {
                notifyNotInRoom(callback);
                return;
            }

            String roomId = roomInfo.getId();
            String uid = UserManager.getInstance().getUser().getId();
            // The request carries the user's own seat index, found the same way as in leaveMic.
            LockVideoSwitchRequest request = new LockVideoSwitchRequest(roomId, getMicIndexOfUser(uid));
            api.lockVideoSwitch(request).compose(MainScheduler.bindSchedulers(null)).subscribe(new ApiObserver<Boolean>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable s) {
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onNext(Boolean result) {
                    handleResult(result);
                }

                @Override
                public void onError(ApiException e) {
                    Logger.e("lockVideoSwitch error,error msg --- " + e.getErrorMessage());
                    if (callback != null) {
                        callback.onFailure(e.getErrorMessage());
                    } else {
                        UiHelper.toast().showToastMessage(AppManager.getInstance().currentActivity(), e.getErrorMessage());
                    }
                }

                public void handleResult(Boolean result) {
                    Logger.i("lockVideoSwitch success");
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

            });
        }
    }

    /**
     * 踢人出房
     */
    public void kickFromRoom(com.trello.rxlifecycle2.LifecycleProvider provider, String targetUserId, RoomCallback<Boolean> callback) {
        // The target is named only by user id; the room id comes from the stored room.
        synchronized (roomLock) {
            if (roomInfo == null) {
                notifyNotInRoom(callback);
                return;
            }

            String roomId = roomInfo.getId();
            KickRoomRequest request = new KickRoomRequest(roomId, targetUserId);
            api.kickRoom(request).compose(MainScheduler.bindSchedulers(provider)).subscribe(new ApiObserver<Boolean>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable s) {
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onNext(Boolean result) {
                    handleResult(result);
                }

                @Override
                public void onError(ApiException e) {
                    Logger.e("kickRoom error,error msg --- " + e.getErrorMessage());
                    if (callback != null) {
                        callback.onFailure(e.getErrorMessage());
                    } else {
                        UiHelper.toast().showToastMessage(AppManager.getInstance().currentActivity(), e.getErrorMessage());
                    }
                }

                public void handleResult(Boolean result) {
                    Logger.i("kickRoom success,targetUserId = " + targetUserId);
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            });
        }
    }

    /**
     * 设置管理员
     */
    public void setRoomManager(com.trello.rxlifecycle2.LifecycleProvider provider, String targetUserId, final int roomManager, RoomCallback<? super Boolean> callback) {
        synchronized (roomLock) {
            if (roomInfo == null) {
                notifyNotInRoom(callback);
                return;
            }

            String roomId = roomInfo.getId();
            // The roomManager value goes to the server unchanged; what each number means is
            // decided there.
            ManagerSettingRequest request = new ManagerSettingRequest(roomId, targetUserId, roomManager);
            api.roomManagerSetting(request).compose(MainScheduler.bindSchedulers(provider)).subscribe(new ApiObserver<Boolean>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable s) {
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onNext(Boolean result) {
                    handleResult(result);
                }

                @Override
                public void onError(ApiException e) {
                    Logger.e("roomManagerSetting error,error msg --- " + e.getErrorMessage());
                    if (callback != null) {
                        callback.onFailure(e.getErrorMessage());
                    } else {
                        UiHelper.toast().showToastMessage(AppManager.getInstance().currentActivity(), e.getErrorMessage());
                    }
                }

                public void handleResult(Boolean result) {
                    Logger.i("roomManagerSetting success,targetUserId = " + targetUserId);
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            });
        }
    }

    /**
     * 离开房间
     */
    @Keep
    public void leaveRoom(com.trello.rxlifecycle2.LifecycleProvider provider, RoomCallback<? super Boolean> callback) {
        // Local teardown below happens right after the server call is subscribed, without waiting
        // for its answer, so the room is left locally even when the server call fails.
        synchronized (roomLock) {
            if (roomInfo == null) {
                notifyNotInRoom(callback);
                return;
            }
            String roomId = roomInfo.getId();
            api.leaveRoom(new RoomRequest(roomId)).compose(MainScheduler.bindSchedulers(provider)).subscribe(new ApiObserver<Boolean>() {

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable s) {
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onNext(Boolean result) {
                    handleResult(result);
                }

                @Override
                public void onError(ApiException e) {
                    if (callback != null) {
                        callback.onFailure(e.getErrorMessage());
                    }
                }

                public void handleResult(Boolean result) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            });

            // IM is quit and RTC released before clearRoom, so both are torn down while roomInfo
            // is still present.
            imSession.quitRoom();
            roomUiHelper.releaseRtc();
            clearRoom();

            Logger.i("leaveRoom");
        }
    }

    public void leaveRoomWithoutNotice(RoomCallback<Boolean> callback) {
        // Leaves locally without telling the server; when in a room, success is reported at once
        // on the calling thread.
        synchronized (roomLock) {
            if (roomInfo == null) {
                notifyNotInRoom(callback);
                return;
            }
            imSession.quitRoom();
            roomUiHelper.releaseRtc();
            clearRoom();
            if (callback != null) {
                callback.onSuccess(true);
            }

            Logger.i("leaveRoomWithoutNoticeServer");
        }
    }

    public void clearRoom() {
        // Already out of a room this does nothing; otherwise it drops room and role and stops the
        // heartbeat, leaving stashData, listener and the float window flag as they are.
        synchronized (roomLock) {
            if (roomInfo != null) {
                roomInfo = null;
                currentRole = null;
                stopUserActive();
            }
        }
    }

    private void notifyNotInRoom(RoomCallback callback) {
        // Posting keeps the not-in-room failure asynchronous, the way a network failure arrives,
        // instead of calling back inside the caller's own frame.
        MainThreadPoster.getInstance().post(() -> failNotInRoom(callback));
    }

    private static void failNotInRoom(RoomCallback callback) {
        if (null != callback) {
            callback.onFailure("not join to room");
        }
    }

    public void refreshCurrentRole() {
        // The server's role field wins over seating: an owner is LiveRoomType and a manager is
        // ManagerRoleType even when seated; everyone else is OnMicRole if seated and AudienceRole
        // if not.
        synchronized (roomLock) {
            String userId = UserManager.getInstance().getUser().getId();
            // No signed-in id, no room, or no owner leaves the role null, and the RTC side is not
            // told.
            if (TextUtils.isEmpty(userId) || roomInfo == null || roomInfo.getOwner() == null) {
                currentRole = null;
                return;
            }
            String ownerId = roomInfo.getOwner().getId();
            if (ownerId == null) {
                currentRole = null;
                return;
            }
            if (roomInfo.getRole() == RoomRole.OWNER) {
                currentRole = new LiveRoomType();
            } else if (roomInfo.getRole() == RoomRole.MANAGER) {
                currentRole = new ManagerRoleType();
            } else {
                List<MicVO> micList = roomInfo.getMicList();
                if (micList != null) {
                    // The first seat whose user id matches wins; the seat is kept on the role
                    // object.
                    for (MicVO micVO : micList) {
                        String micUserId = micVO.getUser() != null ? micVO.getUser().getId() : null;
                        if (TextUtils.equals(userId, micUserId)) {
                            currentRole = new OnMicRole();
                            ((OnMicRole) currentRole).setMicVO(micVO);
                            // The on-mic case tells the RTC side and returns early, so the role
                            // log below is skipped for it.
                            roomUiHelper.refreshClientRole(isInMic(), currentRole);
                            return;
                        }
                    }
                }

                currentRole = new AudienceRole();
            }
            Logger.i("refreshCurrentRole---" + currentRole.getRoleName());
            // Each new role, with the current seated state, is passed to the RTC side so it can
            // switch the client role.
            roomUiHelper.refreshClientRole(isInMic(), currentRole);
        }
    }

    private void startUserActive(HeartBeatConfig heartBeatConfig) {
        // A room without a heartbeat config gets no heartbeat at all.
        if (heartBeatConfig == null) {
            return;
        }
        // A non-empty server address gets the fixed "/api/2/" path appended; an empty or null one
        // falls back to SAPI.BASE_URL.
        String url = !TextUtils.isEmpty(heartBeatConfig.getServerAddress()) ? heartBeatConfig.getServerAddress() + "/api/2/" : SAPI.BASE_URL;
        heartBeatApi = RetrofitProvider.getInstance().createServiceForUrl(url, SAPI.class);
        Logger.i("startRoomUserActive");
        // Cancelled before starting so that joining another room does not leave two timers
        // running.
        heartBeatTimer.cancel();
        // Ticks run on the IO scheduler, so sendHeartBeat and the network call start off the main
        // thread.
        heartBeatTimer.start(heartBeatConfig.getInterval(), io.reactivex.schedulers.Schedulers.io(), tick -> {
            sendHeartBeat(tick);
        });
    }

    private void sendHeartBeat(long tick) {
        // A tick that arrives after leaving sends nothing; the tick count itself is not used.
        if (!isInRoom()) {
            return;
        }
        if (currentRole != null && currentRole instanceof LiveRoomType) {
            // An owner's heartbeat is sent only while the app is in the foreground; other roles
            // send on every tick.
            if (AppForegroundMonitor.getInstance().isForeground()) {
                keepRoomOnline(roomInfo.getId());//房主在前台才发心跳
            }
        } else {
            keepRoomOnline(roomInfo.getId());//其他角色不管在前后台都发
        }
    }

    @SuppressLint("CheckResult")
    private void keepRoomOnline(String roomId) {
        // doOnError logs the failure; the empty error consumer in subscribe keeps a failed
        // heartbeat from reaching RxJava's global error handler. The subscription is not kept,
        // hence the CheckResult suppression.
        heartBeatApi.onlineKeep(new OnlineKeepRequest(roomId)).compose(MainScheduler.defaultSchedulers())
                .doOnError(throwable -> onKeepOnlineError(throwable))
                .subscribe((io.reactivex.functions.Consumer<BaseResponse>) baseResult -> onKeepOnlineSuccess(baseResult), throwable -> { });
    }

    private static void onKeepOnlineError(Throwable throwable) throws Exception {
        Logger.e("keep room online error," + throwable.getMessage());
        throwable.printStackTrace();
    }

    private static void onKeepOnlineSuccess(BaseResponse result) throws Exception {
        Logger.i("keep room online success");
    }

    private void stopUserActive() {
        Logger.i("stopRoomUserActive");
        // Only the timer stops; heartBeatApi stays until the next startUserActive replaces it.
        heartBeatTimer.cancel();
    }

    public void enterRoom(Context context, String roomId, RoomMode roomMode, String inviteId, boolean displayPreRoomLiveData) {
        // Entering is refused during a call or while one-key matching runs, each with its own
        // toast.
        if (RongCloudManager.getInstance().isInCall()) {
            UiHelper.toast().showToast(context, R.string.hint_enter_room_error_calling);
            return;
        }
        if (OneKeyMatch.matching) {
            UiHelper.toast().showToast(context, R.string.hint_enter_room_error_matching);
            return;
        }
        Class activityClass = null;
        // A null or unknown mode leaves activityClass null and ends with a toast below, so only
        // the listed modes (every mode LiveRoomActivity shows) can open a screen.
        if (roomMode != null) {
            // Every listed mode opens LiveRoomActivity; the three listed-join modes also report
            // their own analytics event.
            switch (roomMode) {
                case LIVE_1P:
                    activityClass = LiveRoomActivity.class;
                    finishRoomUi(LiveRoomActivity.class);
                    break;
                case OPEN_3P:
                    activityClass = LiveRoomActivity.class;
                    finishRoomUi(LiveRoomActivity.class);
                    AppDataManager.getInstance().reportEvent("DATE-NORMAL_LIST-JOIN");
                    break;
                case LOCK_3P:
                    activityClass = LiveRoomActivity.class;
                    finishRoomUi(LiveRoomActivity.class);
                    AppDataManager.getInstance().reportEvent("DATE-PRIVATE_LIST_JOIN");
                    break;
                case CHAT_7P:
                    activityClass = LiveRoomActivity.class;
                    finishRoomUi(LiveRoomActivity.class);
                    AppDataManager.getInstance().reportEvent("DATE-FRIEND_LIST-JOIN");
                    break;
                case CHAT_9P:
                case CHAT_VOICE_8P:
                case KTV:
                case BECKONING:
                case AUCTION:
                    activityClass = LiveRoomActivity.class;
                    finishRoomUi(LiveRoomActivity.class);
                    break;
                default:
                    break;
            }
        }
        // A null or unlisted mode ends here with a fixed toast and no screen.
        if (activityClass == null) {
            UiHelper.toast().showToastMessage(context, "当前版本暂不支持该房间模式");
            return;
        }
        // The same room just reopens the screen; another room is first left locally, without
        // telling the server, and then opened.
        if (isInRoom()) {//已经在房间-当前界面
            if (TextUtils.equals(RoomManager.getInstance().getRoomInfo().getId(), roomId)) {
                startRoomActivity(context, activityClass, roomId, roomMode, inviteId, displayPreRoomLiveData);
            }//已经在房间-其他界面
            else {
                leaveAndEnterRoom(context, roomId, roomMode, inviteId, displayPreRoomLiveData, activityClass);
            }
        }//不在房间
        else {
            startRoomActivity(context, activityClass, roomId, roomMode, inviteId, displayPreRoomLiveData);
        }
    }

    private void leaveAndEnterRoom(Context context, String roomId, RoomMode roomMode, String inviteId, boolean displayPreRoomLiveData, Class activityClass) {
        // Because the manager is in a room, success comes back right away and opens the new room's
        // screen; the server is not told about the old room.
        leaveRoomWithoutNotice(new RoomCallback<Boolean>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Boolean result) {
                startRoomActivity(context, activityClass, roomId, roomMode, inviteId, displayPreRoomLiveData);
            }

            @Override
            public void onFailure(String message) {
                UiHelper.toast().showToastMessage(context, message);
            }
        });
    }

    private void startRoomActivity(Context context, Class activityClass, String roomId, RoomMode roomMode, String inviteId, boolean displayPreRoomLiveData) {
        // The room screen reads these four extras by key, so renaming a key means changing the
        // screen too.
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putSerializable("roomMode", roomMode);
        bundle.putString("inviteId", inviteId);
        bundle.putBoolean("displayPreRoomLiveData", displayPreRoomLiveData);
        context.startActivity(new Intent(context, activityClass).putExtras(bundle));

        // roomMode is never null here: enterRoom returns early when the mode is null.
        Logger.i(String.format("enter room (roomId=%s   roomMode=%s   inviteId=%s   displayPreRoomLiveData=%s)", roomId, roomMode.name(), inviteId, displayPreRoomLiveData));
    }

    //----- 界面读取房间状态的入口 -----

    public RoomInfoResponse getCurrentRoom() {
        // Returns the same room object the manager holds, without taking roomLock.
        return getRoomInfo();
    }

    public RoomInfoResponse getRoom() {
        return getRoomInfo();
    }

    public String getRoomId() {
        // The field is read once into a local so the null check and getId act on the same object
        // even if clearRoom runs in between.
        RoomInfoResponse room = roomInfo;
        return room != null ? room.getId() : null;
    }

    public RoomStashData getRoomSession() {
        // These four names all return the one stash object.
        return stashData;
    }

    public RoomStashData getRoomRecord() {
        return stashData;
    }

    public RoomStashData getRoomState() {
        return stashData;
    }

    public RoomStashData getRoomCache() {
        return stashData;
    }

    public RoleState getRole() {
        // These six names all return the current role; getRoomMode and getCurrentMode give the
        // role object, not the room's mode.
        return getCurrentRole();
    }

    public RoleState getMyRole() {
        return getCurrentRole();
    }

    public RoleState getMicRole() {
        return getCurrentRole();
    }

    public RoleState getCurrentMode() {
        return getCurrentRole();
    }

    public RoleState getRoomMode() {
        return getCurrentRole();
    }

    public RoleState getRoomType() {
        return getCurrentRole();
    }

    public boolean isHost() {
        // True only for LiveRoomType, which refreshCurrentRole assigns when the server role is
        // OWNER.
        return getCurrentRole() instanceof LiveRoomType;
    }

    public boolean isOwner() {
        return isHost();
    }

    public boolean isRoomOwner() {
        return isHost();
    }

    public boolean isManager() {
        // True only for ManagerRoleType, which refreshCurrentRole assigns when the server role is
        // MANAGER.
        return getCurrentRole() instanceof ManagerRoleType;
    }

    public boolean isAdmin() {
        return isManager();
    }

    //房主和管理员可处理申请、管理拍卖
    public boolean isApplyListVisible() {
        return isHost() || isManager();
    }

    public boolean canManageAuction() {
        return isHost() || isManager();
    }

    //房主和麦上用户不需申请上麦
    public boolean hasMicRight() {
        // The owner counts as having a seat right even when not sitting on one.
        return isHost() || isInMic();
    }

    public boolean isOnMic() {
        return isInMic();
    }

    public boolean isOnMic(String userId) {
        return isUserOnMic(userId);
    }

    public boolean isStreamEnabled() {
        return isEnableStream();
    }

    public boolean isStreamPlayable() {
        return isEnableStream();
    }

    //房间界面是否全屏(未缩小成悬浮窗)
    public boolean isWindowFull() {
        // False whenever out of a room, and true in a room unless the floating window has been
        // flagged as shown.
        return isInRoom() && !floatWindowShown;
    }

    public void setFloatWindowShown(boolean floatWindowShown) {
        this.floatWindowShown = floatWindowShown;
    }

    //普通用户离开有主播的视频房时评价主播
    public boolean shouldShowAssess() {
        // Reads the stash, which survives clearRoom, so this gives an answer after leaving; true
        // only when the stash says the user was not owner and the mode's type is VIDEO.
        RoomStashData record = stashData;
        return record != null && !record.isOwner() && record.getRoomMode() != null
                && record.getRoomMode().getType() == com.meldatra.tmyl.bean.emums.RoomType.VIDEO;
    }

    public int getMicPos(String userId) {
        return getMicIndexOfUser(userId);
    }

    public int getMicPosByUserId(String userId) {
        return getMicIndexOfUser(userId);
    }

    public MicVO getMicByUserId(String userId) {
        // A -1 index from getMicIndexOfUser becomes null; otherwise the seat at that index in the
        // stored list.
        synchronized (roomLock) {
            int index = getMicIndexOfUser(userId);
            return index < 0 ? null : roomInfo.getMicList().get(index);
        }
    }

    public MicVO getMyMic() {
        // Looks up the signed-in user's own seat, or null when unseated.
        return getMicByUserId(UserManager.getInstance().getUser().getId());
    }

    public MicVO getMic() {
        return getMyMic();
    }

    public MicVO getCurrentMic() {
        return getMyMic();
    }

    //三人房的嘉宾麦(二号麦)
    public MicVO getGuestMic() {
        // The same three-seat minimum as getSecondMic applies, so a room with fewer seats gives
        // null.
        return getSecondMic();
    }

    public MicVO getGuestSeat() {
        return getSecondMic();
    }

    //送礼默认对象
    public String getGiftReceiverId() {
        RoomInfoResponse room = roomInfo;
        // No room or no mode means no receiver.
        if (room == null || room.getMode() == null) {
            return null;
        }
        // LIVE_1P uses the first seat, which is null for the owner; the three-person modes use
        // getPartnerUserId; every other mode uses getRecommendedUserId, which needs at least seven
        // seats. A CHAT_9P room therefore takes the recommended user.
        switch (room.getMode()) {
            case LIVE_1P:
                return getFirstMicUserId();
            case OPEN_3P:
            case LOCK_3P:
                return getPartnerUserId();
            default:
                return getRecommendedUserId();
        }
    }

    public ChatRoomRtcManager getRtcManager() {
        // These five names all return the one RTC helper.
        return roomUiHelper;
    }

    public ChatRoomRtcManager getRtcEngine() {
        return roomUiHelper;
    }

    public ChatRoomRtcManager getStreamController() {
        return roomUiHelper;
    }

    public ChatRoomImHandler getMessageManager() {
        // These two names return the one IM helper.
        return imSession;
    }

    public ChatRoomImHandler getChatManager() {
        return imSession;
    }

    public List<io.rong.imlib.model.Message> getCachedMessages() {
        // Messages are whatever the IM helper has kept for the room; both names return the same
        // list.
        return imSession.getMessages();
    }

    public List<io.rong.imlib.model.Message> getChatMessages() {
        return imSession.getMessages();
    }

    public ChatRoomRtcManager getMicManager() {
        return roomUiHelper;
    }

    public void setRoomCallback(RoomListener listener) {
        // The same single listener field as setListener.
        setListener(listener);
    }

    //房间界面实现的音量回调
    public ChatRoomManager.Listener getAudioVolumeListener() {
        // Given only when the room listener also implements ChatRoomManager.Listener; otherwise
        // null, and no volume callbacks have a target.
        return listener instanceof ChatRoomManager.Listener ? (ChatRoomManager.Listener) listener : null;
    }

    //语音房显示说话音量
    public boolean needAudioVolumeIndication() {
        RoomInfoResponse room = roomInfo;
        // Only rooms whose mode type is VOICE ask for speaker volume.
        return room != null && room.getMode() != null && room.getMode().getType() == com.meldatra.tmyl.bean.emums.RoomType.VOICE;
    }

    public void setLocalVideoEnabled(boolean enabled) {
        // Forwarded straight to the RTC helper.
        roomUiHelper.enableLocalVideo(enabled);
    }

    public void refreshRoomState() {
        // These three names refresh with no lifecycle provider and no callback, so the result is
        // only seen through the updated room state.
        refreshRoomInfo(null, null);
    }

    public void loadRoomInfo() {
        refreshRoomInfo(null, null);
    }

    public void initRoom() {
        refreshRoomInfo(null, null);
    }

    public void quitRoom(RoomCallback<Boolean> callback) {
        // Leaves through the server call, with the same local teardown as leaveRoom.
        leaveRoom(null, callback);
    }

    public void downMic(com.meldatra.tmyl.callback.RequestCallback<Object> callback) {
        // Adapts the caller's RequestCallback to a RoomCallback and goes down from the user's own
        // seat.
        leaveMic(toRoomCallback(callback));
    }

    public void micDown(com.meldatra.tmyl.callback.RequestCallback<Object> callback) {
        downMic(callback);
    }

    public void leaveMicSeat(com.meldatra.tmyl.callback.RequestCallback<Object> callback) {
        downMic(callback);
    }

    private static RoomCallback<Boolean> toRoomCallback(com.meldatra.tmyl.callback.RequestCallback<Object> callback) {
        // Failure is passed to onError; a null callback gives an adapter whose three methods do
        // nothing.
        return new RoomCallback<Boolean>() {
            @Override
            public void onStart() {
                if (callback != null) callback.onStart();
            }

            @Override
            public void onSuccess(Boolean result) {
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onFailure(String message) {
                if (callback != null) callback.onError(message);
            }
        };
    }

    public void sendMicCmd(com.trello.rxlifecycle2.LifecycleProvider provider, Integer position, String targetUserId, MicCmd cmd, RoomCallback<? super Boolean> callback) {
        // Both overloads send the command through controlMic; the one without a provider does not
        // bind the call to a lifecycle.
        controlMic(provider, position, targetUserId, cmd, callback);
    }

    public void sendMicCmd(Integer position, String targetUserId, MicCmd cmd, RoomCallback<? super Boolean> callback) {
        controlMic(null, position, targetUserId, cmd, callback);
    }

    public void operateMic(com.trello.rxlifecycle2.LifecycleProvider provider, Integer position, String targetUserId, MicCmd cmd, RoomCallback<? super Boolean> callback) {
        controlMic(provider, position, targetUserId, cmd, callback);
    }

    public void updateManager(com.trello.rxlifecycle2.LifecycleProvider provider, String targetUserId, int roomManager, RoomCallback<? super Boolean> callback) {
        // Two names for setRoomManager, with the same arguments.
        setRoomManager(provider, targetUserId, roomManager, callback);
    }

    public void setManager(com.trello.rxlifecycle2.LifecycleProvider provider, String targetUserId, int roomManager, RoomCallback<? super Boolean> callback) {
        setRoomManager(provider, targetUserId, roomManager, callback);
    }

    public void acceptInvite(com.trello.rxlifecycle2.LifecycleProvider provider, String roomId, String inviteId, boolean needJoinRoom, RoomCallback<RoomInfoResponse> callback) {
        // Another name for acceptDateInvite.
        acceptDateInvite(provider, roomId, inviteId, needJoinRoom, callback);
    }

    //专属房先付费申请
    public void enterLockedRoom(Context context, com.trello.rxlifecycle2.LifecycleProvider provider, String roomId, Integer privateDateCost) {
        // All three names open the paid private-date application dialog.
        applyPrivateDate(context, provider, roomId, privateDateCost);
    }

    public void enterPrivateRoom(Context context, com.trello.rxlifecycle2.LifecycleProvider provider, String roomId, Integer privateDateCost) {
        applyPrivateDate(context, provider, roomId, privateDateCost);
    }

    public void joinPrivateRoom(Context context, com.trello.rxlifecycle2.LifecycleProvider provider, String roomId, Integer privateDateCost) {
        applyPrivateDate(context, provider, roomId, privateDateCost);
    }

    //模式未知时由房间界面加入后按模式显示
    public void enterRoom(Context context, String roomId, String inviteId, boolean displayPreRoomLiveData) {
        // The same call and matching guards as the other enterRoom, but with no mode check, no
        // in-room check and no screens finished.
        if (RongCloudManager.getInstance().isInCall()) {
            UiHelper.toast().showToast(context, R.string.hint_enter_room_error_calling);
            return;
        }
        if (OneKeyMatch.matching) {
            UiHelper.toast().showToast(context, R.string.hint_enter_room_error_matching);
            return;
        }
        // No roomMode extra is written, so the screen cannot take the mode from its intent.
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("inviteId", inviteId);
        bundle.putBoolean("displayPreRoomLiveData", displayPreRoomLiveData);
        // The floating bubble enters from the application context; the room screen is singleTask all the same.
        context.startActivity(new Intent(context, com.meldatra.tmyl.view.activity.dating.LiveRoomActivity.class).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void joinRoom(Context context, String roomId, String inviteId, boolean displayPreRoomLiveData) {
        // Unlike the joinRoom that takes a lifecycle provider, this one only opens the screen.
        enterRoom(context, roomId, inviteId, displayPreRoomLiveData);
    }

    //申请上麦(自由上麦时上所点的麦位)
    public void requestMic(com.trello.rxlifecycle2.LifecycleProvider provider, Integer position, boolean isApply, RoomCallback<? super Boolean> callback) {
        // Another name for applyMic.
        applyMic(provider, position, isApply, callback);
    }

    //抱用户上麦
    public void inviteToMic(String roomId, String targetUserId, Integer position, RoomCallback<? super Boolean> callback) {
        // Sends an INVITE seat command for the target user to the given seat in the stored room.
        controlMic(null, position, targetUserId, MicCmd.INVITE, callback);
    }

    public void inviteUser(String roomId, String targetUserId, Integer position, RoomCallback<? super Boolean> callback) {
        controlMic(null, position, targetUserId, MicCmd.INVITE, callback);
    }

    public void inviteToLockMic(String roomId, String targetUserId, Integer position, RoomCallback<? super Boolean> callback) {
        controlMic(null, position, targetUserId, MicCmd.INVITE, callback);
    }

    //----- 房间设置 -----

    //发请求并把结果交给回调(房间外直接失败)
    private <T> void roomRequest(com.trello.rxlifecycle2.LifecycleProvider provider, io.reactivex.Observable<BaseResponse<T>> call, String name, RoomCallback<? super T> callback, io.reactivex.functions.Consumer<T> onResult) {
        // onResult runs before callback.onSuccess; an exception it throws is logged and swallowed,
        // so the caller still hears success.
        call.compose(MainScheduler.<T>bindSchedulers(provider)).subscribe(new ApiObserver<T>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable s) {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onNext(T result) {
                // The name only labels log lines; it does not pick an endpoint.
                Logger.i(name + " success");
                try {
                    if (onResult != null) {
                        onResult.accept(result);
                    }
                } catch (Exception e) {
                    Logger.e(name + " result error," + e.getMessage());
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(ApiException e) {
                Logger.e(name + " error," + e.getErrorMessage());
                if (callback != null) {
                    callback.onFailure(e.getErrorMessage());
                }
            }
        });
    }

    //编辑房间信息(标题、自由上麦、密码模式、静音等)，成功后刷新房间
    public void editRoomInfo(com.trello.rxlifecycle2.LifecycleProvider provider, com.meldatra.tmyl.bean.request.EditRoomInfoRequest request, RoomCallback<? super Boolean> callback) {
        // Checked here because roomRequest itself does not look at the room.
        if (!isInRoom()) {
            notifyNotInRoom(callback);
            return;
        }
        // After success the room is read again with no callback, so the new settings arrive
        // through roomInfo.
        roomRequest(provider, api.editRoomSettings(request), "editRoomInfo", callback, result -> refreshRoomInfo(null, null));
    }

    //清空公屏
    public void clearPublicScreen(com.trello.rxlifecycle2.LifecycleProvider provider, RoomCallback<com.meldatra.tmyl.bean.response.ClearScreenResponse> callback) {
        if (!isInRoom()) {
            notifyNotInRoom(callback);
            return;
        }
        // The room id is read from the stored room at call time.
        roomRequest(provider, api.clearRoomScreen(new com.meldatra.tmyl.bean.request.ClearScreenRequest(getRoomId())), "clearPublicScreen", callback, null);
    }

    //关闭房间：服务器关闭后本地离开房间
    public void closeRoom(com.trello.rxlifecycle2.LifecycleProvider provider, RoomCallback<com.meldatra.tmyl.bean.response.CloseRoomResponse> callback) {
        // Only possible in a room; on success the room is left locally with no separate server
        // leave call, since the server has closed it.
        if (!isInRoom()) {
            notifyNotInRoom(callback);
            return;
        }
        roomRequest(provider, api.closeRoom(new RoomRequest(getRoomId())), "closeRoom", callback, result -> leaveRoomWithoutNotice(null));
    }

    //切换语音房模式，成功后刷新房间
    public void changeMode(com.trello.rxlifecycle2.LifecycleProvider provider, RoomMode targetMode, RoomCallback callback) {
        if (!isInRoom()) {
            notifyNotInRoom(callback);
            return;
        }
        // After the server switches modes the room info is refreshed, which recomputes the role
        // and the stash for the new mode.
        roomRequest(provider, api.changeRoomMode(new com.meldatra.tmyl.bean.request.ChangeModeRequest(getRoomId(), targetMode)), "changeMode", callback, result -> refreshRoomInfo(null, null));
    }

    //房间黑名单：remove为true时移出黑名单
    public void updateBlacklist(com.trello.rxlifecycle2.LifecycleProvider provider, String targetUserId, boolean remove, RoomCallback<? super Boolean> callback) {
        if (!isInRoom()) {
            notifyNotInRoom(callback);
            return;
        }
        // The kick request type carries room id and target for both blacklist calls; remove picks
        // the endpoint.
        KickRoomRequest request = new KickRoomRequest(getRoomId(), targetUserId);
        roomRequest(provider, remove ? api.removeRoomBlacklist(request) : api.addRoomBlacklist(request), "updateBlacklist", callback, null);
    }

    public void setBlacklist(String roomId, String targetUserId, boolean remove, RoomCallback<? super Boolean> callback) {
        // The roomId argument is not sent; the stored room's id is used as in updateBlacklist.
        updateBlacklist(null, targetUserId, remove, callback);
    }

}
