package com.meldatra.tmyl.bean.emums;

/**
 * The outcome of handling a family join application: pass or refuse.
 */
public enum FamilyApplyHandleState {
    PASS, REFUSE;
}
