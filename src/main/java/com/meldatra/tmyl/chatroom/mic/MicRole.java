package com.meldatra.tmyl.chatroom.mic;

/**
 * Any role of the current user in the room (see chatroom.role.RoleState).
 */
public interface MicRole {
}
