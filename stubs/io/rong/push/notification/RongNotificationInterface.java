// Stand-in for RongCloud Push (push service, not available here): builds a local notification.
package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Build;

public class RongNotificationInterface {
    private static final String CHANNEL = "rc_notification_id";

    public enum SoundType {
        DEFAULT, VOIP
    }

    public static Notification createNotification(Context context, String title, PendingIntent intent, String content,
                                                  SoundType soundType, boolean isQuiet) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_HIGH));
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        builder.setContentTitle(title).setContentText(content).setContentIntent(intent).setAutoCancel(true)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat);
        if (!isQuiet) {
            builder.setSound(RingtoneManager.getDefaultUri(soundType == SoundType.VOIP ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION));
        }
        return builder.build();
    }
}
