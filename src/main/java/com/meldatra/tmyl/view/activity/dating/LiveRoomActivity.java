/*
 * Hosts one live room and swaps the room fragment that matches its mode. On enterRoom, and on
 * every new intent, it reads roomId and inviteId from the extras and either accepts an invite or
 * joins through RoomManager. On success it requests voice or video permissions, except for
 * non-owners in a LIVE_1P room, and then installs a fragment chosen by RoomMode. currentFragment
 * and roomMode are shared by the join path and showRoomInfo: a repeated mode refreshes the current
 * fragment, while a new mode replaces it. While the room is open AppManager is disabled and the
 * float box is hidden; destroy re-enables AppManager, releases the fragment, clears animations and
 * quits video rooms.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.comm.lib.app.AppManager;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomRole;
import com.meldatra.tmyl.bean.emums.RoomType;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.chatroom.floatbox.FloatBoxManager;
import com.meldatra.tmyl.comm.AnimationManager;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.CallPermissions;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.PermissionHelper;
import com.meldatra.tmyl.contract.LiveRoomContract;
import com.meldatra.tmyl.presenter.LiveRoomPresenterImpl;
import com.meldatra.tmyl.view.base.BaseRoomActivity;
import com.meldatra.tmyl.view.fragment.dating.AudioAuctionFragment;
import com.meldatra.tmyl.view.fragment.dating.AudioBeckoningFragment;
import com.meldatra.tmyl.view.fragment.dating.AudioChatFragment;
import com.meldatra.tmyl.view.fragment.dating.AudioKtvFragment;
import com.meldatra.tmyl.view.fragment.dating.AudioP9RoomFragment;
import com.meldatra.tmyl.view.fragment.dating.VideoP1RoomFragment;
import com.meldatra.tmyl.view.fragment.dating.VideoP3RoomFragment;
import com.meldatra.tmyl.view.fragment.dating.VideoP7RoomFragment;

import java.util.List;

public class LiveRoomActivity extends BaseRoomActivity implements LiveRoomContract.LiveView{
    @BindView(R.id.audioroom_content)
    FrameLayout audioroomContent;

    /**
     * The fragment last installed by switchRoomFragment; back presses and destroy are forwarded to
     * it.
     */
    private BaseFragment currentFragment;
    /**
     * The mode currentFragment was built for; it stays null until the first switch and is what
     * showRoomInfo compares against.
     */
    private RoomMode roomMode;

    @Override
    public BasePresenter createPresenter() {
        return newModel();
    }

    public LiveRoomContract.Presenter newModel() {
        return new LiveRoomPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        ImmersionBar.with(this).init();
        return R.layout.activity_live_room;
    }

    @Override
    public void enterRoom() {
        // Paired with setEnabled(true) in realOnDestroy.
        AppManager.getInstance().setEnabled(false);
        FloatBoxManager.hideFloatBox();
        joinRoom(getIntent(),false);
    }


    public void showRoomInfo(RoomInfoResponse response) {
        // Room info that arrives after the activity is destroyed is dropped.
        if (isDestroyed()) return;
        if (response.getMode() == null){
            UiHelper.toast().show(
                    getActivity()
                    ,"房间更新-当前版本暂不支持该房间模式");
            return;
        }
        //模式相同，直接刷新，否则切换
        if (roomMode == response.getMode()){
            // A refresh passes the fragment only the room id.
            Bundle extras = new Bundle();
            extras.putString("roomId",response.getId());
            refreshRoomFragment(extras);
        }else{
            switchRoomFragment(response);
        }
        // Updated after either branch, so a later update is compared with the mode now on screen.
        roomMode = response.getMode();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent on the running activity goes through the same join flow with the new
        // extras.
        joinRoom(intent,true);
    }

    private void joinRoom(Intent intent,boolean checkAccept){
        Bundle extras = intent.getExtras();
        // With no extras or an empty roomId the activity shows a toast and finishes without
        // contacting RoomManager.
        if (extras == null){
            Logger.e("TODO_MVP---room info error,extras null");
            UiHelper.toast().show(this,"room info error,extras null");
            finish();
            return;
        }
        String roomId = extras.getString("roomId");
        String inviteId = extras.getString("inviteId");
        if (TextUtils.isEmpty(roomId)) {
            UiHelper.toast().show(this,"room info error,roomId null");
            finish();
            return;
        }
        // The same callback serves both joinRoom and acceptInvite.
        RoomCallback callback = new RoomCallback() {
            @Override
            public void onStart() {}

            @Override
            public void onSuccess(Object result) {
                handleRoomInfo((RoomInfoResponse) result);
            }

            @Override
            public void onError(String msg) {
                UiHelper.toast().show(
                        getActivity()
                        ,msg);
                // The blocking dialog appears only when the user is not in any room; confirming it
                // finishes the activity, while a user still in a room only sees the toast.
                if (!RoomManager.getInstance().isInRoom()){
                    UiHelper.dialogs().showAlertDialog(getActivity()
                            ,"提示"
                            ,msg
                            ,"确定",false, this::onConfirmClick);
                }
            }

            private void onConfirmClick(View v) {
                finish();
            }

            public void handleRoomInfo(RoomInfoResponse response) {
                if (response.getMode() == null){
                    UiHelper.toast().show(
                            getActivity()
                            ,"进入房间-当前版本暂不支持该房间模式");
                    finish();
                    return;
                }
                //1p房间的观众直接进入，不检测权限
                if (response.getMode() == RoomMode.LIVE_1P && response.getRole() != RoomRole.OWNER){
                    switchRoomFragment(response);
                    roomMode = response.getMode();
                }else{
                    String[] requirePermission = null;
                    // VOICE rooms ask for voice permissions; every other room type asks for video
                    // permissions.
                    if (response.getMode().getType() == RoomType.VOICE){
                        requirePermission = CallPermissions.VOICE_PERMISSIONS;
                    }else{
                        requirePermission = CallPermissions.VIDEO_PERMISSIONS;
                    }
                    // 加入房间前检测权限
                    String[] finalRequirePermission = requirePermission;
                    XXPermissions.with(LiveRoomActivity.this).permission(requirePermission).request(new com.hjq.permissions.OnPermission() {
                        @Override
                        public void hasPermission(List<String> list, boolean b) {
                            // The fragment switches only when the flag reports every requested
                            // permission granted; a partial grant leaves the screen as it is.
                            if (b){
                                switchRoomFragment(response);
                                roomMode = response.getMode();
                            }
                        }

                        @Override
                        public void noPermission(List<String> list, boolean b) {
                            Logger.e("join or accept room permission denied，exit room");
                            // The room is left before the denial handler runs, so a denied user
                            // does not stay joined without a room screen.
                            RoomManager.getInstance().leaveRoom(null,null);
                            PermissionHelper.onPermissionDenied(LiveRoomActivity.this, finalRequirePermission,true);
                        }
                    });
                }
            }
        };

        // An invite path is taken only when inviteId is non-empty; otherwise this is a plain join.
        if (!TextUtils.isEmpty(inviteId) ) {
            if (!TextUtils.isEmpty(roomId)) {
                // For example, already in room "A" and invited to "A": both flags are true,
                // acceptInvite gets false and a null callback, and the current fragment stays.
                boolean isSameRoom = TextUtils.equals(roomId,RoomManager.getInstance().getRoomCache().getLastRoomId());
                boolean isInRoom = RoomManager.getInstance().isInRoom() ;
                // already in the invited room: no callback is passed
                RoomManager.getInstance().acceptInvite(this,roomId,inviteId,!(isSameRoom&&isInRoom),(isSameRoom&&isInRoom)?null:callback);
            }
        }else{
            RoomManager.getInstance().joinRoom(this,roomId,callback);
        }
    }

    private void switchRoomFragment(RoomInfoResponse response){
        if (audioroomContent!=null) {
            // Clears the host container before the new fragment replaces the old one.
            audioroomContent.removeAllViews();
        }
        if (currentFragment != null){
            // release(false) is used when switching, unlike release(true) in realOnDestroy.
            currentFragment.release(false);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        RoomMode mode = response.getMode();
        // OPEN_3P and LOCK_3P share one fragment, and any mode not listed falls back to the
        // auction fragment; callers check for a null mode before this.
        switch (mode) {
            case LIVE_1P:
                currentFragment = new VideoP1RoomFragment();
                break;
            case CHAT_7P:
                currentFragment = new VideoP7RoomFragment();
                break;
            case CHAT_9P:
                currentFragment = new AudioP9RoomFragment();
                break;
            case OPEN_3P:
            case LOCK_3P:
                currentFragment = new VideoP3RoomFragment();
                break;
            case CHAT_VOICE_8P:
                currentFragment = new AudioChatFragment();
                break;
            case KTV:
                currentFragment = new AudioKtvFragment();
                break;
            case BECKONING:
                currentFragment = new AudioBeckoningFragment();
                break;
            default:
                currentFragment = new AudioAuctionFragment();
                break;
        }
        Bundle bundle = new Bundle();
        // The flag is read from the activity's intent extras, defaulting to false.
        boolean displayPreRoomLiveData = getIntent().getExtras().getBoolean("displayPreRoomLiveData", false);
        bundle.putBoolean("displayPreRoomLiveData", displayPreRoomLiveData);
        currentFragment.setArguments(bundle);
        transaction.replace(R.id.audioroom_content,currentFragment);
        // Allowing state loss lets the swap run from async room or permission callbacks even after
        // the activity state is saved.
        transaction.commitAllowingStateLoss();
    }

    private void refreshRoomFragment(Bundle extras){
        if (currentFragment!=null) {
            currentFragment.refresh(extras);
        }else{
            Logger.e("error ,refreshFragment but currentFragment is null");
        }
    }

    @Override
    public void onBackPressedSupport() {
        Logger.i(getClass().getSimpleName()+"---onBackPressedSupport");
        //fragment调用返回事件拦截
        if (currentFragment != null && currentFragment.interceptBackPressed()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void realOnDestroy() {
        super.realOnDestroy();

        // Undoes the setEnabled(false) from enterRoom.
        AppManager.getInstance().setEnabled(true);
        if (currentFragment != null) {
            currentFragment.release(true);
        }
        AnimationManager.getInstance().clear();
        // Only rooms of VIDEO type are quit here; a voice room is left to RoomManager.
        if(RoomManager.getInstance().isInRoom()&&RoomManager.getInstance().getRoomInfo().getMode().getType() == RoomType.VIDEO)
        RoomManager.getInstance().quitRoom((RoomCallback) null);
    }
}
