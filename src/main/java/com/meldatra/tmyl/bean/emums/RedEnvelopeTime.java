/*
 * When a red envelope can be grabbed, as a label plus a delay in minutes, with 0 meaning
 * immediately.
 */
package com.meldatra.tmyl.bean.emums;

public enum RedEnvelopeTime {
    IMMEDIATELY("立即可抢", 0),
    THREE_MINUTES_LATER("3分钟后可抢", 3);

    private final String label;
    private final Integer minute;

    RedEnvelopeTime(String label, Integer minute) {
        this.label = label;
        this.minute = minute;
    }
}
