/*
 * Kinds of media attachment: image, video and voice.
 */
package com.meldatra.tmyl.bean.emums;

public enum MediaType {
    IMAGE, VIDEO, VOICE
}
