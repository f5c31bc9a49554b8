/*
 * Who may grab a red envelope, with each option carrying the label that getLabel returns.
 */
package com.meldatra.tmyl.bean.emums;

public enum RedEnvelopeUser {
    ALL("所有人可抢"),
    FOLLOW("关注房主可抢"),
    MALE_ONLY("仅男用户可抢"),
    FEMALE_ONLY("仅女用户可抢");

    private final String label;

    RedEnvelopeUser(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
