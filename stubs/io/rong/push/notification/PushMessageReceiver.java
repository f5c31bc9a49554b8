// Stand-in for RongCloud Push (push service, not available here): the push library's receiver of its broadcasts. An
// arrived message is posted as a notification; a click on it opens the message's conversation. Apps may subclass it
// and answer true from the hooks to handle either themselves.
package io.rong.push.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.push.PushType;

import java.util.Locale;

public class PushMessageReceiver extends BroadcastReceiver {
    public static final String MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = intent.getParcelableExtra("message");
        if (message == null) {
            return;
        }
        if (MESSAGE_ARRIVED.equals(intent.getAction()) && !onNotificationMessageArrived(context, PushType.RONG, message)) {
            Intent click = new Intent(MESSAGE_CLICKED).setPackage(context.getPackageName()).putExtra("message", message);
            PendingIntent pending = PendingIntent.getBroadcast(context, message.getTargetId() == null ? 0 : message.getTargetId().hashCode(),
                    click, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(message.getTargetId() == null ? 0 : message.getTargetId().hashCode(), RongNotificationInterface.createNotification(
                    context, message.getPushTitle(), pending, message.getPushContent(), RongNotificationInterface.SoundType.DEFAULT, false));
        } else if (MESSAGE_CLICKED.equals(intent.getAction()) && !onNotificationMessageClicked(context, PushType.RONG, message)) {
            String type = message.getConversationType() == null ? "private" : message.getConversationType().name().toLowerCase(Locale.US);
            Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation").appendPath(type)
                    .appendQueryParameter("targetId", message.getTargetId()).appendQueryParameter("title", message.getTargetUserName()).build();
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Returns true when the app posts the notification itself. */
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    /** Returns true when the app opens the message itself. */
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }
}
