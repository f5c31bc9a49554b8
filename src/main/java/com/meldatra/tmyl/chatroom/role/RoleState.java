package com.meldatra.tmyl.chatroom.role;

import com.meldatra.tmyl.chatroom.mic.MicRole;

/**
 * The current user's role in the room, kept by RoomManager and rebuilt on each room refresh.
 */
public abstract class RoleState implements MicRole {

    public abstract String getRoleName();

    //能否推流(房主、麦上用户)
    public boolean canBroadcast() {
        // Only the owner and on-mic roles override this to true.
        return false;
    }
}
