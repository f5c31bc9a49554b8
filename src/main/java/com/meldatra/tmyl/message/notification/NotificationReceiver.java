/*
 * Receives every incoming instant message from the Rong client and reacts to the system message
 * types the app uses. onReceived hands each message to the main thread, where handleNotification
 * tests the content type in an instanceof chain and applies the first branch that matches. Wallet
 * and gender updates are written to the stored user, and friend state goes to the database.
 * Invites, warnings and transfer requests open dialogs on the current activity. Invite popups
 * appear only when canShowInvitePopup allows, and a transfer success leaves the current room
 * before entering the new one after a delay; other types cause no action beyond possible logging.
 */
package com.meldatra.tmyl.message.notification;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.comm.lib.app.AppManager;
import com.comm.lib.bus.EventBus;
import com.comm.lib.util.MainThreadPoster;
import com.log.util.LogUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.InviteHandle;
import com.meldatra.tmyl.bean.rxbus.DismissDateInviteDialogEvent;
import com.meldatra.tmyl.bean.rxbus.RoomUpdateEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.data.AuthStatusManager;
import com.meldatra.tmyl.message.content.FriendStateChangeMessage;
import com.meldatra.tmyl.message.content.GenderChangeMessage;
import com.meldatra.tmyl.message.content.GuestInviteDatePopupMessage;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;
import com.meldatra.tmyl.message.content.RoomTransferModeHandleMessage;
import com.meldatra.tmyl.message.content.RoomTransferModeInviteMessage;
import com.meldatra.tmyl.message.content.RoomTransferModeSucMessage;
import com.meldatra.tmyl.message.content.SystemWarningPopMessage;
import com.meldatra.tmyl.message.content.UploadAvatarMessage;
import com.meldatra.tmyl.message.content.UserWalletChangeMessage;
import com.meldatra.tmyl.view.activity.dating.AssessAnchorActivity;
import com.meldatra.tmyl.view.activity.dating.LiveEndActivity;
import com.meldatra.tmyl.view.activity.dating.LiveRoomActivity;
import com.meldatra.tmyl.view.activity.user.UploadHeadPicActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.activity.mine.V3BuyVipActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class NotificationReceiver implements RongIMClient.OnReceiveMessageListener {
    @Override
    public boolean onReceived(final Message message, int left) {
        try {
            // Work is posted to the main thread because the handlers show dialogs and toasts and
            // start activities, which Android requires on the UI thread. A failure to post is only
            // printed.
            MainThreadPoster.getInstance().post(() -> dispatchMessage(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true for every message, even when posting failed.
        return true;
    }

    private void dispatchMessage(Message message) {
        handleNotification(message);
    }

    public void handleNotification(Message message) {
        // A null message is logged and dropped before its content is accessed.
        if (message == null) {
            Logger.e("handleNotification null");
            return;
        }

        // 公屏消息不打印
        if(message.getConversationType() != Conversation.ConversationType.CHATROOM){
            LogUtil.e(message.getObjectName() + "---" + message.getContent().toString());
        }

        if (message.getContent() instanceof UserWalletChangeMessage) {

            UserWalletChangeMessage userWalletChangeMessage = (UserWalletChangeMessage) message.getContent();

            // The server's coin and point balances overwrite the local wallet, and saveUser then
            // persists both values together.
            UserManager.getInstance().getUser().getWallet().setCoins(userWalletChangeMessage.getCoins());
            UserManager.getInstance().getUser().getWallet().setPoint(userWalletChangeMessage.getPoint());
            UserManager.getInstance().saveUser();

        } else if (message.getContent() instanceof UploadAvatarMessage) {
            // Upload header
            Activity currentActivity = AppManager.getInstance().currentActivity();
            // The cancel button gets a null listener. The confirm button opens the avatar upload
            // screen through openUploadHead.
            UiHelper.getDialogs().showConfirmDialog(currentActivity, null, currentActivity.getString(R.string.hint_upload_head_notice),
                          currentActivity.getString(R.string.cancel), currentActivity.getString(R.string.upload_header), null, view->openUploadHead(currentActivity, view));


        } else if (message.getContent() instanceof RoomInvitePopupMessage && canShowInvitePopup()) {

            // Room invite popup
            RoomInvitePopupMessage invite = (RoomInvitePopupMessage) message.getContent();

            // LOCK_3P rooms get the locked-room invite dialog, and the three open modes share the
            // regular invite dialog. Any other mode shows nothing.
            switch (invite.getMode()) {
                case LOCK_3P:
                    UiHelper.getDialogs().showLockRoomInvite(AppManager.getInstance().currentActivity(), invite);
                    break;
                case OPEN_3P:
                case CHAT_7P:
                case CHAT_9P:
                    UiHelper.getDialogs().showRoomInvite(AppManager.getInstance().currentActivity(), invite);
                    break;
            }

        } else if (message.getContent() instanceof GuestInviteDatePopupMessage && canShowInvitePopup()) {

            // Guest invite popup
            GuestInviteDatePopupMessage guestInviteDatePopupMessage = (GuestInviteDatePopupMessage) message.getContent();

            if (!TextUtils.isEmpty(guestInviteDatePopupMessage.getErrMsg())) {
                // Show the error message if any
                UiHelper.getToaster().showToast(UiHelper.getAppContext(), guestInviteDatePopupMessage.getErrMsg());
                // Returning here ends handleNotification, so a message that carries an error is
                // never processed by its handle type.
                return;
            }


            // Get status of guest invite
            InviteHandle inviteHandle = InviteHandle.getValueOf(guestInviteDatePopupMessage.getHandleType());

            switch (inviteHandle) {
                case INVITE:
                    // Open guest invite dialog
                    UiHelper.getDialogs().showDateInvite(AppManager.getInstance().currentActivity(), guestInviteDatePopupMessage);
                    break;

                case REFUSE:
                    // Refused; if the current user sent the invitation, show a message
                    if (TextUtils.equals(UserManager.getInstance().getUser().getId(), guestInviteDatePopupMessage.getFrom().getId())) {
                        // Only the user whose id matches the invite's sender sees the refusal
                        // toast.
                        UiHelper.getToaster().showToastRes(AppManager.getInstance().currentActivity(), R.string.invite_refuse_by_receiver);
                    }
                // REFUSE has no break, so after its optional toast it falls into this case and
                // also dismisses any open invite dialog.
                case CANCEL:
                    // Dismiss the invite dialog
                    EventBus.post(new DismissDateInviteDialogEvent());
                    break;

                case ACCETP:
                    // Accepted, dismiss the invite dialog
                    EventBus.post(new DismissDateInviteDialogEvent());

                    // Enter room
                    RoomManager.getInstance().enterRoom(AppManager.getInstance().currentActivity(), guestInviteDatePopupMessage.getRoomId(), guestInviteDatePopupMessage.getMode(), null, false);
                    // Entry uses the room id and mode from the message and passes false as the
                    // last flag. The transfer path below passes the stashed owner flag instead.
                    break;
            }
        } else if (message.getContent() instanceof RoomTransferModeInviteMessage) {
            RoomTransferModeInviteMessage roomTransferModeInviteMessage = (RoomTransferModeInviteMessage) message.getContent();
            Activity activity = AppManager.getInstance().currentActivity();
            // The activity is captured when the message arrives. Both buttons call
            // handleTransferInvite with it, passing false for the later button and true for the
            // agree button.
            UiHelper.getDialogs().showTransferModeDialog(activity, roomTransferModeInviteMessage.getContent(), roomTransferModeInviteMessage.getPrice(), activity.getString(R.string.say_later),
                    activity.getString(R.string.agree), R.color.color_00CEBF, R.color.color_00CEBF, view->declineRoomTransfer(activity, view), view->agreeRoomTransfer(activity, view));

        } else if (message.getContent() instanceof RoomTransferModeHandleMessage) {

            Activity activity = AppManager.getInstance().currentActivity();

            // An accepted transfer is handed to AuthStatusManager, and a refusal only shows a
            // toast.
            if (((RoomTransferModeHandleMessage) message.getContent()).isAccept()) {
                AuthStatusManager.getInstance().onTransferAccepted(activity);
            } else {
                UiHelper.getToaster().showToast(activity, activity.getString(R.string.hint_trans_roommode_refuse_male));
            }
        } else if (message.getContent() instanceof RoomTransferModeSucMessage) {
            AppManager.getInstance().findActivity(LiveRoomActivity.class);

            // Finish assess anchor activity
            AppManager.getInstance().finishActivity(AssessAnchorActivity.class);

            // Finish video room liveEnd activity
            AppManager.getInstance().finishActivity(LiveEndActivity.class);

            // Enter new room
            RoomTransferModeSucMessage sucMessage = (RoomTransferModeSucMessage) message.getContent();
            // The stashed transfer room id is refreshed right away, before the delayed entry is
            // scheduled.
            RoomManager.getInstance().getStashData().refreshTransedRoomId();

            // After a delay, leave the current room if still in one, then enter the new room
            MainThreadPoster.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Room membership is checked when the delayed task runs, one second after the
                    // message arrived, not at arrival time.
                    if (RoomManager.getInstance().isInRoom()){
                        // The new room is entered only from onSuccess, so entry waits until
                        // leaving has finished. On failure the error is shown as a toast and no
                        // entry is attempted.
                        RoomManager.getInstance().leaveRoomWithoutNotice(new RoomCallback<Boolean>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(Boolean o) {
                                // Ownership is read from the stash data at the moment of entry.
                                // The current activity is looked up again because it may have
                                // changed during the delay.
                                RoomManager.getInstance().enterRoom(AppManager.getInstance().currentActivity(), sucMessage.getRoomId(), sucMessage.getMode(), null, RoomManager.getInstance().getStashData().isOwner());
                            }

                            @Override
                            public void onFailure(String error) {
                                UiHelper.getToaster().showToast(UiHelper.getAppContext(), error);
                            }
                        });
                    } else {
                        // When the user is not in a room, entry is immediate and uses the same
                        // arguments as the success path.
                        RoomManager.getInstance().enterRoom(AppManager.getInstance().currentActivity(), sucMessage.getRoomId(), sucMessage.getMode(), null, RoomManager.getInstance().getStashData().isOwner());
                    }
                }
            }, 1000);

        } else if (message.getContent() instanceof SystemWarningPopMessage) {

            SystemWarningPopMessage systemWarningPopMessage = (SystemWarningPopMessage) message.getContent();

            UiHelper.getDialogs().showSystemWarning(AppManager.getInstance().currentActivity(), systemWarningPopMessage);

        } else if (message.getContent() instanceof FriendStateChangeMessage) {
            FriendStateChangeMessage msg = (FriendStateChangeMessage) message.getContent();
            // The friend state is stored in the local database first, and then the same message
            // object is posted on the event bus, so subscribers run after the save.
            DatabaseManager.getInstance().getFriendEntityManager().updateFriendState(msg);
            EventBus.post(msg);
        } else if (message.getContent() instanceof GenderChangeMessage) {
            GenderChangeMessage genderChangeMessage = (GenderChangeMessage) message.getContent();

            // A gender change applies only when it targets the current user and carries a gender.
            // The change is saved before RoomUpdateEvent is posted, so subscribers are notified
            // only after it is persisted.
            if (TextUtils.equals(genderChangeMessage.getUserId(), UserManager.getInstance().getUser().getId()) && genderChangeMessage.getGender() != null) {
                UserManager.getInstance().getUser().setGender(genderChangeMessage.getGender());
                UserManager.getInstance().saveUser();
                EventBus.post(new RoomUpdateEvent());
            }
        }
    }

    /**
     * Dialog click handler that starts UploadHeadPicActivity from the current activity. The
     * captured activity serves only as the Intent's context.
     */
    static private void openUploadHead(Activity activity, View v) {
        AppManager.getInstance().currentActivity().
                startActivity(new Intent(activity, UploadHeadPicActivity.class));
    }

    /**
     * The decline and agree handlers differ only in the boolean passed to handleTransferInvite.
     */
    static private void declineRoomTransfer(Activity activity, View v) {
        AuthStatusManager.getInstance().handleTransferInvite(activity, false);
    }

    static private void agreeRoomTransfer(Activity activity, View v) {
        AuthStatusManager.getInstance().handleTransferInvite(activity, true);
    }

    /**
     * Invite popups are blocked while a coin or VIP purchase screen is in front or a call is
     * active. When this returns false, an invite message moves on to the later type checks.
     */
    private boolean canShowInvitePopup() {
        Activity currentActivity = AppManager.getInstance().currentActivity();

        // 当前页面可以放弹窗，且根据Rong当前状态没有在通话中可以添加弹窗
        return !(currentActivity instanceof BuyCoinActivity) && !(currentActivity instanceof V3BuyVipActivity)
               && !RongCloudManager.getInstance().isInCall();
    }
}
