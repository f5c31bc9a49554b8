// Stand-in for RongCloud CallLib (call service, not available here): the call enums.
package io.rong.calllib;

public class RongCallCommon {

    public enum CallMediaType {
        AUDIO, VIDEO
    }

    /** Why a call ended; the REMOTE_ values are the other side's doing. */
    public enum CallDisconnectedReason {
        CANCEL, REJECT, HANGUP, NO_RESPONSE, OTHER_DEVICE_HAD_ACCEPTED,
        REMOTE_CANCEL, REMOTE_REJECT, REMOTE_HANGUP, REMOTE_BUSY_LINE, REMOTE_NO_RESPONSE;

        public int getValue() {
            return ordinal();
        }
    }

    public enum CallErrorCode {
        ENGINE_NOT_FOUND;

        public int getValue() {
            return ordinal();
        }
    }
}
