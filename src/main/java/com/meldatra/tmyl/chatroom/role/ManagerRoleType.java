/*
 * Room manager's role, named "manager". It matches all three manager marker interfaces for
 * instanceof checks and cannot broadcast.
 */
package com.meldatra.tmyl.chatroom.role;

//房间管理员
public class ManagerRoleType extends RoleState implements ManagerRole, AdminRole,
        com.meldatra.tmyl.chatroom.mic.ManagerRole {

    @Override
    public String getRoleName() {
        return "manager";
    }
}
