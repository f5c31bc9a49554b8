// Stand-in for RongCloud CallLib (call service, not available here): the call enums.
package io.rong.calllib;

public class RongCallCommon {

    public enum CallMediaType {
        AUDIO, VIDEO
    }

    /**
     * Why a call ended; the REMOTE_ values are the other side's doing. The values are the codes of
     * the app's HangUpReason (sent to the server), and SSingleCallActivity switches on the order.
     */
    public enum CallDisconnectedReason {
        CANCEL(1), REJECT(2), HANGUP(3), BUSY_LINE(4), NO_RESPONSE(5), ENGINE_UNSUPPORTED(6),
        NETWORK_ERROR(7), INIT_VIDEO_ERROR(8), OTHER_DEVICE_HAD_ACCEPTED(9),
        REMOTE_CANCEL(11), REMOTE_REJECT(12), REMOTE_HANGUP(13), REMOTE_BUSY_LINE(14), REMOTE_NO_RESPONSE(15);

        private final int value;

        CallDisconnectedReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CallErrorCode {
        ENGINE_NOT_FOUND;

        public int getValue() {
            return ordinal();
        }
    }
}
