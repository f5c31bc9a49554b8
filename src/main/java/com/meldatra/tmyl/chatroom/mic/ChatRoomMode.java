package com.meldatra.tmyl.chatroom.mic;

/**
 * Marks the room owner (chatroom.role.LiveRoomType); callers test the current role with instanceof.
 */
public interface ChatRoomMode extends MicRole {
}
