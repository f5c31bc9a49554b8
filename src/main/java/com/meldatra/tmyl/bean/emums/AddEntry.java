/*
 * Lists three gift-sending entry points, with no data beyond the constants themselves.
 */
package com.meldatra.tmyl.bean.emums;

public enum AddEntry {
    SEND_GIFT_ONLY,
    SEND_GIFT_ADD_FRIEND,
    SEND_GIFT_DATINGROOM_BOTTOM,
}
