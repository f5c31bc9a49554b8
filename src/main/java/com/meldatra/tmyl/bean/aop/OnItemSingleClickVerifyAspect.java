package com.meldatra.tmyl.bean.aop;

/**
 * Drops list item clicks that follow the last accepted one within the interval, for the
 * @OnItemSingleClick handlers.
 */
public class OnItemSingleClickVerifyAspect {

    /**
     * Milliseconds between accepted clicks: a click 499 ms after the last accepted one is dropped,
     * while one at 500 passes.
     */
    private static final long INTERVAL = 500;

    private static final OnItemSingleClickVerifyAspect INSTANCE = new OnItemSingleClickVerifyAspect();

    /**
     * Starts at zero, so the first click always passes.
     */
    private long lastClickTime;

    public static OnItemSingleClickVerifyAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * True, and the click time recorded, when the interval has passed since the last allowed click.
     */
    public boolean isAllowClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
