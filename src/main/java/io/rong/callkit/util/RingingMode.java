package io.rong.callkit.util;

/**
 * Which ring a call plays: the system ring of an incoming call, the app's own incoming ring, or the
 * outgoing ring.
 */
public enum RingingMode {
    /**
     * Values as they stand, without ordering or extra data.
     */
    Incoming,
    Incoming_Custom,
    Outgoing
}
