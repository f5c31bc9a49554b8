/*
 * Moment content kinds: promoted, picture and video.
 */
package com.meldatra.tmyl.bean.emums;

public enum MomentType {

    PROMOTE,
    PIC,
    VIDEO
}
