package com.meldatra.tmyl.bean.emums;

/**
 * A user's role in a room: owner, manager or audience.
 */
public enum RoomRole {
    OWNER, MANAGER, AUDIENCE;
}
