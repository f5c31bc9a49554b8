package com.meldatra.tmyl.chatroom.role;

/**
 * Marks a room manager (ManagerRoleType); callers test the current role with instanceof.
 */
public interface AdminRole extends com.meldatra.tmyl.chatroom.mic.MicRole {
}
