/*
 * Has no state; instances differ from others only by type.
 */
package com.meldatra.tmyl.bean.rxbus;

public class QaReplayedEvent {
}
