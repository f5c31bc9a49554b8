/*
 * Two lock-screen events: the screen being locked and being unlocked.
 */
package com.meldatra.tmyl.bean.emums;

public enum  LockscreenAction {
    LOCK_SCREEN,
    UNLOCK_SCREEN,
    ;
}
