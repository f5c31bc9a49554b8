/*
 * Two check-in versions, V1 and V2, carrying no extra data.
 */
package com.meldatra.tmyl.bean.emums;

public enum CheckInVersion {
    V1,
    V2
}
