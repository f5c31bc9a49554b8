/*
 * Shows two prompts at most once an hour unless auto-select is on. It does this by saving the time
 * each was last recorded in shared preferences and comparing that time with the clock.
 */
package com.meldatra.tmyl.comm;

import android.text.format.DateUtils;

import com.comm.lib.storage.SharedPrefsHelper;

public class ActionTimeRecorder {

    /**
     * Returns 2 when auto-select is on. Otherwise it returns 1 if more than an hour has passed
     * since recordMainTime, or if that never ran, since 0 is then read. Otherwise it returns 0, so
     * a record 30 minutes old gives 0.
     */
    public static int getAutoSelectState() {
        if (!AppSettings.getInstance().isAutoSelect()) {
            long lastTime = SharedPrefsHelper.getInstance().getLong("per.time.main", 0);
            if (System.currentTimeMillis() - lastTime > DateUtils.HOUR_IN_MILLIS) {
                return 1;
            }
        } else {
            return 2;
        }
        return 0;
    }


    public static void recordMainTime() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        prefs.putLong("per.time.main", System.currentTimeMillis());
    }

    /**
     * Runs the same hour test on the register key, and returns false whenever auto-select is on.
     */
    public static boolean shouldRecordRegister() {
        if (!AppSettings.getInstance().isAutoSelect()) {
            long lastTime = SharedPrefsHelper.getInstance().getLong("per.time.register", 0);
            if (System.currentTimeMillis() - lastTime > DateUtils.HOUR_IN_MILLIS) {
                return true;
            }
        }
        return false;
    }

    public static void recordRegisterTime() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        prefs.putLong("per.time.register", System.currentTimeMillis());
    }
}
