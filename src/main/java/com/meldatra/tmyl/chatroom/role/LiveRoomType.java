/*
 * Room owner's role, named "owner". It may broadcast and implements every owner marker interface,
 * so instanceof checks against HostRole or either ChatRoomMode match.
 */
package com.meldatra.tmyl.chatroom.role;

import com.meldatra.tmyl.chatroom.mic.ChatRoomMode;

//房主
public class LiveRoomType extends RoleState implements HostRole, ChatRoomMode,
        com.meldatra.tmyl.chatroom.mode.ChatRoomMode {

    @Override
    public String getRoleName() {
        return "owner";
    }

    @Override
    public boolean canBroadcast() {
        return true;
    }
}
