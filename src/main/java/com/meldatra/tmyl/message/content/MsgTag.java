package com.meldatra.tmyl.message.content;

/**
 * The kind of a tag message; it travels by name. The code reads no particular kind.
 */
public enum MsgTag {
}
