package com.meldatra.tmyl.bean.emums;

/**
 * Enum of the two gift versions, V1 and V2, with no extra data.
 */
public enum GiftVersion {
    V1, V2;
}
