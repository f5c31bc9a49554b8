// Stand-in for RongCloud IMLib (IM service, not available here): its log helper, writing to Android's log.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
