package com.meldatra.tmyl.chatroom.callback;

/**
 * Result of a room request: onStart when it is sent, then onSuccess or a failure. A failure is
 * reported through onFailure, which hands on to onError, onFail, onFailed, onFail(code) and
 * onSwitchError in turn, so a caller may override whichever of these names it uses.
 */
public interface RoomCallback<T> {

    default void onStart() {
    }

    void onSuccess(T result);

    /**
     * Overriding any link in this chain ends the hand-on there unless the override calls on to the
     * next.
     */
    default void onFailure(String message) {
        onError(message);
    }

    default void onError(String message) {
        onFail(message);
    }

    default void onFail(String message) {
        onFailed(message);
    }

    default void onFailed(String message) {
        // The string-only failure paths carry no code, so -1 stands in as the code here.
        onFail(-1, message);
    }

    default void onFail(int code, String message) {
        onSwitchError(message);
    }

    default void onSwitchError(String message) {
    }
}
