/*
 * Holds the single top-tip kind, for real-person verification.
 */
package com.meldatra.tmyl.bean.emums;

public enum TopTipType {
    REAL_VERIFY //实人认证
}
