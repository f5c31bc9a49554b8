/*
 * Has no state, so it says nothing beyond its own type.
 */
package com.meldatra.tmyl.bean.rxbus;

public class FollowStatusEvent {
}
