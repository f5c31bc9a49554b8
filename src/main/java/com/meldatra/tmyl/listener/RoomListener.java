package com.meldatra.tmyl.listener;

import com.meldatra.tmyl.message.content.RoomBeAngelMessage;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.message.content.RoomLuckRedPacketMessage;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;

import io.rong.imlib.model.Message;

/**
 * The room screen as RoomManager and its IM handler see it: the events of the current room.
 * Every event is optional for a screen.
 */
public interface RoomListener {
    default void onMessageEvent(Message message) {
    }

    default void onError(Message message, String error) {
    }

    default void setRoomBackground(int videoBackground, int p7Background) {
    }

    default void onLuckRedPacket(RoomLuckRedPacketMessage message) {
    }

    default void onKicked() {
    }

    default void onMemberCountInfo(RoomMemberCountInfoMessage message) {
    }

    default void onMicKicked() {
    }

    default void onMicPositionControl(RoomMicPositionControlMessage message) {
    }

    default void onBecomeGuard(RoomBecomeGuardMessage message) {
    }

    default void onBeAngel(RoomBeAngelMessage message) {
    }

    default void onRoomDestroyed() {
    }
}
