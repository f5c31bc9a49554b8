package com.meldatra.tmyl.bean.emums;

/**
 * How family join applications are admitted: automatically, by condition or by a manager.
 */
public enum FamilyApplyMode {
    AUTO_PASS, CUSTOM_CONDITION, MANAGER_CHECK;
}
