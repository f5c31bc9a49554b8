package com.meldatra.tmyl.bean.aop;

import android.view.View;

/**
 * Holds the time of the last accepted click for the @SingleClick handlers. The woven code asks
 * canClick(interval), and stamps mLastClickTime through setLastClickTime when it lets a click
 * through.
 */
public class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    private static long mLastClickTime;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public static void setLastClickTime(long time) {
        mLastClickTime = time;
    }

    /**
     * True when at least interval milliseconds have passed since the last accepted click.
     */
    public boolean canClick(long interval) {
        // With the last click stamped at 1000 and the time now 1400, an interval of 500 gives 400
        // < 500 and the click is refused.
        return System.currentTimeMillis() - mLastClickTime >= interval;
    }

    /**
     * The first View among the handler's arguments, or null when there is none.
     */
    public View findViewInMethodArgs(Object[] args) {
        if (args == null) {
            return null;
        }
        for (Object arg : args) {
            if (arg instanceof View) {
                return (View) arg;
            }
        }
        return null;
    }
}
