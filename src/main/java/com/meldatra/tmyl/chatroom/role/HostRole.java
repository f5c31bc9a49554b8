package com.meldatra.tmyl.chatroom.role;

/**
 * Marks the room owner (LiveRoomType); callers test the current role with instanceof.
 */
public interface HostRole extends com.meldatra.tmyl.chatroom.mic.MicRole {
}
