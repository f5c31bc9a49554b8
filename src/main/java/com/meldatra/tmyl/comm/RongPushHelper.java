/*
 * Turns an incoming chat message into a local push notification when the app is in the background.
 * sendRongPushNotification filters and formats the message, and buildPushMessage fills in the
 * notification fields. The result is broadcast to this app's own package with the push library's
 * message-arrived action.
 */
package com.meldatra.tmyl.comm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.meldatra.tmyl.message.content.GiftMessage;
import com.meldatra.tmyl.utils.AppForegroundMonitor;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 文件描述：融云第三方推送
 */
public class RongPushHelper {
    @SuppressLint("WrongConstant")
    public static void sendRongPushNotification(Context context, Message message){
        // Only messages that arrive while the app is in the background, outside chat rooms and not
        // sent by the current user lead to a notification.
        if (!AppForegroundMonitor.getInstance().isForeground()&&message.getConversationType()!= Conversation.ConversationType.CHATROOM&&
                !TextUtils.equals(message.getSenderUserId(),UserManager.getInstance().getCurrentUser().getId())){
            MessageContent messageContent = message.getContent();
            String content = "";
            // Text shows its own content, voice and image get fixed labels, and gifts show the
            // gift name inside a label. Any other content type returns with no notification.
            if(messageContent instanceof TextMessage){
                content = ((TextMessage) messageContent).getContent();
            }else if(messageContent instanceof VoiceMessage){
                content = "[语音]";
            }else if(messageContent instanceof ImageMessage){
                content = "[图片]";
            }else if(messageContent instanceof GiftMessage){
                content = "礼物["+((GiftMessage) messageContent).getGiftName()+"]";
            }else {
                return;
            }

            String senderName = "";
            // The sender name comes from the user info attached to the content, with a fixed
            // default name when none is attached.
            if (message.getContent().getUserInfo()!=null){
                senderName = message.getContent().getUserInfo().getName();
            }else {
                senderName = "语聊用户";
            }
            com.orhanobut.logger.Logger.e("PushManager"+senderName);
            PushNotificationMessage pushNotificationMessage = buildPushMessage(message,content,senderName);
            Intent intent = new Intent();
            intent.setAction("io.rong.push.intent.MESSAGE_ARRIVED");
            intent.putExtra("pushType", PushType.RONG.getName());
            intent.putExtra("message", pushNotificationMessage);
            // setPackage limits the broadcast so that only receivers in this app get it.
            intent.setPackage(context.getPackageName());
            if(Build.VERSION.SDK_INT >= 12){
                intent.setFlags(0x00000020);
            }
            context.sendBroadcast(intent);
        }
    }

    private static PushNotificationMessage buildPushMessage(Message message, String content, String senderName){
        PushNotificationMessage pushMessage = new PushNotificationMessage();
        pushMessage.setPushTitle(senderName);

        pushMessage.setPushContent(content);

        // The chat conversation type is mapped to the push library's type through its integer
        // value.
        RongPushClient.ConversationType conversationType = RongPushClient.ConversationType.setValue(message.getConversationType().getValue());
        pushMessage.setConversationType(conversationType);

        pushMessage.setTargetId(message.getTargetId());

        // senderName fills the title, the target user name and the sender name alike.
        pushMessage.setTargetUserName(senderName);

        pushMessage.setSenderId(message.getSenderUserId());

        pushMessage.setSenderName(senderName);

        pushMessage.setObjectName(message.getObjectName());
        pushMessage.setPushFlag("false");
        pushMessage.setShowDetail(true);

        pushMessage.setToId(RongIMClient.getInstance().getCurrentUserId());

        // Marked as a local message, with the message's UId used as the push ID.
        pushMessage.setSourceType(PushNotificationMessage.PushSourceType.LOCAL_MESSAGE);
        pushMessage.setPushId(message.getUId());
        return pushMessage;
    }
}
