package com.meldatra.tmyl.bean.emums;

/**
 * Alternate role set with two values, BABY and DADDY.
 */
public enum RoleV1 {
    BABY,//宝贝
    DADDY//大叔
}
