package com.meldatra.tmyl.bean.vo;

/**
 * Single-constant enum: V2 is its only value, with ordinal 0.
 */
public enum ProductVersion {

    V2;

}
