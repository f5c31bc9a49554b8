package com.meldatra.tmyl.bean.emums;

/**
 * Enum with no constants, so no MaritalStatus value can exist; a variable of this type can only be
 * null.
 */
public enum MaritalStatus {
    ;
}
