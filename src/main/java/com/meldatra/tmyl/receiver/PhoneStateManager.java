/*
 * Tracks whether the device is in a phone call and tells registered ValueObserver instances when
 * that changes, sending 0 when a call begins and 1 when the line goes idle. One shared instance
 * keeps the observer list, the listener and the last reported state. register adds or removes an
 * observer and then starts listening to call state with TelephonyManager when the first observer
 * arrives, and stops when the last leaves. Call-state callbacks are collapsed to busy or idle and
 * only changes are passed on.
 */
package com.meldatra.tmyl.receiver;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.meldatra.tmyl.callback.ValueObserver;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its observers when a phone call on the device starts (0) and when it ends (1). It listens
 * to the call state only while it has observers.
 */
public class PhoneStateManager {

    /**
     * Eagerly created single instance; all observers and the listener live here.
     */
    private static final PhoneStateManager INSTANCE = new PhoneStateManager();

    /**
     * Copy-on-write, so onCallState can iterate while register adds or removes observers without a
     * ConcurrentModificationException.
     */
    private final List<ValueObserver<Integer>> observers = new CopyOnWriteArrayList<>();
    /**
     * Non-null only while call-state listening is on; register uses it to decide whether to start
     * or stop.
     */
    private PhoneStateListener listener;
    /**
     * Last state sent to observers; starting false means an idle state before any call sends
     * nothing.
     */
    private boolean inPhone;

    public static PhoneStateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the observer when register is true, removes it when false.
     */
    public void register(ValueObserver<Integer> observer, boolean register) {
        if (register) {
            // An observer registered twice is kept once, so it is not notified twice.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
        // The observer list is already updated even when no TelephonyManager is available and the
        // method returns early below.
        Context context = UiHelper.getAppContext();
        TelephonyManager manager = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            // Starts listening only when there are observers and no listener yet, so repeated
            // registers create one listener.
            if (!observers.isEmpty() && listener == null) {
                listener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String phoneNumber) {
                        onCallState(state);
                    }
                };
                manager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            } else if (observers.isEmpty() && listener != null) {
                manager.listen(listener, PhoneStateListener.LISTEN_NONE);
                listener = null;
            }
        } catch (SecurityException e) {
            // Without phone-state permission the listener is dropped, so a later register tries
            // again.
            listener = null;
            Logger.error("PhoneStateManager: no permission to read the phone state");
        }
    }

    private void onCallState(int state) {
        // Any non-idle state (ringing or off-hook) counts as busy.
        boolean busy = state != TelephonyManager.CALL_STATE_IDLE;
        // Repeats are dropped: ringing then off-hook are both busy, so only one 0 is sent for that
        // call.
        if (busy == inPhone) {
            return;
        }
        inPhone = busy;
        for (ValueObserver<Integer> observer : observers) {
            // 0 means a call has begun, 1 that it has ended.
            observer.onChanged(busy ? 0 : 1);
        }
    }
}
