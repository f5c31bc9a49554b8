/*
 * The two kinds of call a user can place: voice or video.
 */
package com.meldatra.tmyl.bean.emums;

public enum CallType {
    VOICE_CALL, VIDEO_CALL;
}
