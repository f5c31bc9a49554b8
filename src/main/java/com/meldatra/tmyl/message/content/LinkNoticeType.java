/*
 * Lists the kinds of link a LinkNoticeInfo can carry; each kind is parcelled by its constant name.
 */
package com.meldatra.tmyl.message.content;

public enum LinkNoticeType {
    MSG_SESSION
}
