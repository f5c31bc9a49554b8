/*
 * Lucky-draw batch sizes named one, ten and a hundred.
 */
package com.meldatra.tmyl.bean.emums;

public enum LuckyDrawFrequency {
    ONCE, TEN, HUNDRED
}
