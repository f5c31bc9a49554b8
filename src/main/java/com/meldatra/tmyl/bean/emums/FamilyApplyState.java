package com.meldatra.tmyl.bean.emums;

public enum FamilyApplyState {
    PASS, REFUSE, APPLY;
}
