package com.meldatra.tmyl.listener;

/**
 * Listener of the notices shown when the user leaves the app.
 */
public interface ExitNoticeListener {
}
