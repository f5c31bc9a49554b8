/*
 * Holds nothing; a receiver can only react to the type.
 */
package com.meldatra.tmyl.bean.rxbus;

public class RoomUpdateEvent {
}
