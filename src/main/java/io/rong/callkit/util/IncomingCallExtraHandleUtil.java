package io.rong.callkit.util;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The notification of a call that rings while the app is in the background.
 */
public class IncomingCallExtraHandleUtil {

    /** Id of the call notification; raised for each new one so they don't replace each other. */
    public static int VOIP_NOTIFICATION_ID = 3000;

    /**
     * Holds the id value from class load or from the last clear(). Ids raised after that point are
     * not recorded here.
     */
    private static int firstId = VOIP_NOTIFICATION_ID;

    /** Removes every call notification shown since the last clear(). */
    public static void removeNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Cancels every id from firstId up to the current id, inclusive. If the id was raised from
        // 3000 to 3005, that is six cancels.
        for (int id = firstId; id <= VOIP_NOTIFICATION_ID; id++) {
            manager.cancel(id);
        }
    }

    /**
     * Cancels nothing. Later removals then start from the current id, so ids shown before this
     * call are left alone.
     */
    public static void clear() {
        firstId = VOIP_NOTIFICATION_ID;
    }
}
