package com.meldatra.tmyl.chatroom.mic;

/**
 * Marks a room manager (chatroom.role.ManagerRoleType); callers test the current role with instanceof.
 */
public interface ManagerRole extends MicRole {
}
