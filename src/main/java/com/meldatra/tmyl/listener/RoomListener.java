package com.meldatra.tmyl.listener;

import com.meldatra.tmyl.message.content.AngelEffectMsg;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomBeAngelMessage;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.message.content.RoomGameAnimationMsg;
import com.meldatra.tmyl.message.content.RoomGameWindowChangeMsg;
import com.meldatra.tmyl.message.content.RoomInfoChangedMessage;
import com.meldatra.tmyl.message.content.RoomKtvChangeSongMessage;
import com.meldatra.tmyl.message.content.RoomLuckRedPacketMessage;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;

import io.rong.imlib.model.Message;

/**
 * The room screen as RoomManager and the room's IM handling see it: the events of the current
 * room. Every event is optional for a screen. The room screens name some events otherwise; each
 * such event is handed on to that name (onMemberCountInfo to onMemberCountMessage, onError to
 * showMessageError and then onMessageError, ...), so a screen may implement either.
 */
public interface RoomListener {
    default void onMessageEvent(Message message) {
    }

    /**
     * onError, showMessageError and onMessageError form one chain. Overriding an earlier link cuts
     * off the later ones unless it calls RoomListener.super.
     */
    default void onError(Message message, String error) {
        showMessageError(message, error);
    }

    default void showMessageError(Message message, String error) {
        onMessageError(message, error);
    }

    default void onMessageError(Message message, String error) {
    }

    default void setRoomBackground(int videoBackground, int p7Background) {
    }

    default void onLuckRedPacket(RoomLuckRedPacketMessage message) {
        onLuckRedPacketMessage(message);
    }

    default void onLuckRedPacketMessage(RoomLuckRedPacketMessage message) {
    }

    /**
     * This user was removed from the room (the room screens name it onBannedByOwner).
     */
    default void onKicked() {
        // Removal from the room goes to onBannedByOwner, while removal from the mic goes to
        // onKickedByOwner; the names cross.
        onBannedByOwner();
    }

    default void onMemberCountInfo(RoomMemberCountInfoMessage message) {
        onMemberCountMessage(message);
    }

    default void onMemberCountMessage(RoomMemberCountInfoMessage message) {
    }

    /**
     * This user was taken off the mic by the owner.
     */
    default void onMicKicked() {
        // Overriding both onMicKicked and onKickedByOwner reaches only onMicKicked unless it
        // forwards.
        onKickedByOwner();
    }

    default void onKickedByOwner() {
    }

    default void onMicPositionControl(RoomMicPositionControlMessage message) {
        onRoomMicPositionControl(message);
    }

    default void onRoomMicPositionControl(RoomMicPositionControlMessage message) {
    }

    /**
     * Some events have no alias: onBecomeGuard, onRoomInfoChanged, onKtvChangeSong,
     * onRoomStateChanged and leaveRoom.
     */
    default void onBecomeGuard(RoomBecomeGuardMessage message) {
    }

    default void onBeAngel(RoomBeAngelMessage message) {
        onBeAngelMessage(message);
    }

    default void onBeAngelMessage(RoomBeAngelMessage message) {
    }

    /**
     * Destroyed and closed are one event for a screen; either name may be implemented.
     */
    default void onRoomDestroyed() {
        onRoomClosed();
    }

    default void onRoomClosed() {
    }

    default void onRoomInfoChanged(RoomInfoChangedMessage message) {
    }

    default void onBannedByOwner() {
    }

    default void onRedEnvelope(RedEnvelopeMsg message) {
        onRedEnvelopeMsg(message);
    }

    default void onRedEnvelopeMsg(RedEnvelopeMsg message) {
    }

    default void onGameAnimation(RoomGameAnimationMsg message) {
        onGameAnimationMsg(message);
    }

    default void onGameAnimationMsg(RoomGameAnimationMsg message) {
    }

    default void onGameWindowChange(RoomGameWindowChangeMsg message) {
        onGameWindowChanged(message);
    }

    default void onGameWindowChanged(RoomGameWindowChangeMsg message) {
    }

    default void onAngelEffect(AngelEffectMsg message) {
        onAngelEffectMsg(message);
    }

    default void onAngelEffectMsg(AngelEffectMsg message) {
    }

    default void onKtvChangeSong(RoomKtvChangeSongMessage message) {
    }

    default void onChatListRefresh() {
        refreshChatList();
    }

    default void refreshChatList() {
    }

    /**
     * Mic state changes arrive as onMicListChanged, which carries no message.
     */
    default void onMicStateChanged() {
        onMicListChanged();
    }

    default void onMicListChanged() {
    }

    default void onRoomStateChanged() {
    }

    default void leaveRoom(boolean finish) {
    }
}
