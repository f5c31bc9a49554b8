// Stand-in for RongCloud IMKit as the app forked it (IM service, not available here): where a chat was opened from.
package io.rong.imkit.model;

public enum ChatSource {
    LINK_NOTICE, OTHER, ROOM, SPACE, VIDEO_DATE
}
