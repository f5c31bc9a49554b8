/*
 * Handles two broadcast actions for incoming call invites. The invite action posts a notification
 * whose tap sends the CLICKED action back to this receiver with the same AgoraPushMessage extra.
 * The CLICKED action resets the helper's incoming-call notification state and sends the user to
 * the call screen, the main activity or the permission screen.
 * IncomingCallExtraHandleUtil.VOIP_NOTIFICATION_ID is shared state here: it is the notification id
 * and the PendingIntent request code, and it grows by one after each notification is posted.
 */
package com.meldatra.tmyl.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.message.content.call.AgoraPushMessage;
import com.meldatra.tmyl.view.activity.call.agora.AgoraCallActivity;
import com.meldatra.tmyl.view.activity.other.PermissionActivity;

import io.rong.callkit.util.IncomingCallExtraHandleUtil;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;
import io.rong.push.notification.RongNotificationInterface;

public class AgoraVoIPBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.d("[AgoraVoIPBroadcastReceiver]onReceive." + "action:" + action);
        // Both handled branches read this message without a null check, so each of these
        // broadcasts must carry the "message" extra. Any other action is only logged.
        AgoraPushMessage message = intent.getParcelableExtra("message");
        if (TextUtils.equals("action.push.AgoraCallInviteMessage", action)) {
            showNotification(context, message);
        } else if (TextUtils.equals("action.push.AgoraCallInviteMessage.CLICKED", action)) {
            // The helper's notification removal and clear run before routing, whichever screen the
            // tap leads to.
            IncomingCallExtraHandleUtil.removeNotification(context);
            IncomingCallExtraHandleUtil.clear();
            handleNotificationClick(context, message);
        }
    }

    /**
     * 显示通知
     *
     * @param context
     * @param message
     */
    private void showNotification(Context context, AgoraPushMessage message) {
        // Only VOICE_CALL gets the audio text. Any other call type shows the video invite text.
        int strResId = message.getCallType() == CallType.VOICE_CALL ? R.string.rc_voip_notificatio_audio_call_inviting_general : R.string.rc_voip_notificatio_video_call_inviting_general;
        String contentText = context.getResources().getString(strResId);
        // This fallback title stays when no user info is cached for the target or the cached name
        // is empty.
        String titleText = "语聊用户"; // 默认标题
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getTargetId());
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            titleText = userInfo.getName();
        }
        // The id is read before the increment below. createClickIntent reads the same current
        // value, so the notification and its tap intent share one number.
        int notificationId = IncomingCallExtraHandleUtil.VOIP_NOTIFICATION_ID;
        Notification builder = RongNotificationInterface.createNotification(context, titleText, createClickIntent(context, message), contentText, RongNotificationInterface.SoundType.VOIP, false);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        builder.flags |= Notification.FLAG_AUTO_CANCEL;

        // Notification channels exist from API 26 on. Importance 4 is
        // NotificationManager.IMPORTANCE_HIGH. The channel name is looked up by resource name at
        // run time, so a missing string resource makes getString throw
        // Resources.NotFoundException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String soundChannelNameK = "rc_notification_channel_name";
            String soundChannelName = context.getResources().getString(context.getResources().getIdentifier(soundChannelNameK, "string", context.getPackageName()));
            NotificationChannel notificationChannel = new NotificationChannel("rc_notification_id", soundChannelName, 4);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);

            // On API 26+ the channel decides the sound, so it copies the sound of the built
            // notification.
            if ((builder != null) && (builder.sound != null)) {
                notificationChannel.setSound(builder.sound, null);
            }

            notificationManager.createNotificationChannel(notificationChannel);
        }

        if (builder != null) {
            notificationManager.notify(notificationId, builder);
            // The increment comes after notify. For example, an invite posted as id 5 also has
            // PendingIntent request code 5, and the next invite gets 6 instead of replacing it.
            IncomingCallExtraHandleUtil.VOIP_NOTIFICATION_ID++;
        }
    }

    private PendingIntent createClickIntent(Context context, AgoraPushMessage message) {
        Intent intent = new Intent();
        intent.setAction("action.push.AgoraCallInviteMessage.CLICKED");
        intent.putExtra("message", message);
        // Limiting the broadcast to this package means only this app's receivers get the CLICKED
        // action.
        intent.setPackage(context.getPackageName());
        // The request code is the id the notification is about to be posted with, so each invite
        // gets its own PendingIntent and tapping a notification opens its own call.
        return PendingIntent.getBroadcast(context, IncomingCallExtraHandleUtil.VOIP_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void handleNotificationClick(Context context, AgoraPushMessage message) {
        if (UserManager.getCurrentUser() != null && UserManager.getCurrentUser().isLoggedIn()) {// logged in
            // The check is a strict greater-than. A tap 60000 ms after the push still opens the
            // call, while a tap at 60001 ms opens the main activity.
            if (System.currentTimeMillis() - message.getPushTime() > 60 * 1000) {// message is invalidate after 60 seconds
                Intent intent = new Intent(context, HybridRouter.getMainActivityClass());
                // NEW_TASK is required because a receiver's Context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(context.getPackageName());
                context.startActivity(intent);
            } else {// start call activity
                Logger.d("[AgoraVoIPBroadcastReceiver]handleNotificationClickEvent: start call activity");
                Intent intent = AgoraCallActivity.buildIntent(context,
                        message.getTargetId(),
                        message.getCallType(),
                        message.getCallId(),
                        message.isCaller(),
                        message.isResume(),
                        message.getCallSource(),
                        message.getToken());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(context.getPackageName());
                context.startActivity(intent);
            }
        } else {// start permission activity
            Logger.d("[AgoraVoIPBroadcastReceiver]handleNotificationClickEvent: start conversation activity");
            Intent intent = new Intent(context, PermissionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
