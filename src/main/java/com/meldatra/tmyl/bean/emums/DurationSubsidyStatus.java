/*
 * Tracks a duration subsidy from processing, through waiting for release, to issued or failed.
 */
package com.meldatra.tmyl.bean.emums;

public enum DurationSubsidyStatus {
    PROCESSING,
    WAITING_RELEASE,
    ALREADY_ISSUED,
    RECEIVE_FAILED
}
