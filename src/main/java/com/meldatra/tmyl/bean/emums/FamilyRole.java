package com.meldatra.tmyl.bean.emums;

public enum FamilyRole {
    OWNER, DEPUTY, ELDER;
}
