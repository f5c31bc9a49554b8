/*
 * Has no fields, so the class itself is the whole message.
 */
package com.meldatra.tmyl.bean.rxbus;

public class AudioChatRoomBoxViewEvent {
}
