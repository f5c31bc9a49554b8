/*
 * Distinguishes face verification for anchors from the normal case.
 */
package com.meldatra.tmyl.bean.emums;

public enum FaceVerifyScene {
    ANCHOR,

    NORMAL
}
