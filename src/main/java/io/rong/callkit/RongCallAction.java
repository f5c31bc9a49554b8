package io.rong.callkit;

/**
 * Why the call screen is opened; carried as the "callAction" extra (its name).
 */
public enum RongCallAction {
    /**
     * The screen reads the name back with valueOf, so the extra must hold one of these names
     * exactly.
     */
    ACTION_OUTGOING_CALL,
    ACTION_INCOMING_CALL,
    ACTION_RESUME_CALL
}
