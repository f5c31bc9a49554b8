package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class FamilyJumpSetResponse implements Serializable {
    private Void applyMode;
    private int femaleApplyMaxLevel;
    private int femaleApplyMinLevel;
    private int maleApplyMaxLevel;
    private int maleApplyMinLevel;

    public Void getApplyMode() {
        return applyMode;
    }

    public int getFemaleApplyMaxLevel() {
        return femaleApplyMaxLevel;
    }

    public int getFemaleApplyMinLevel() {
        return femaleApplyMinLevel;
    }

    public int getMaleApplyMaxLevel() {
        return maleApplyMaxLevel;
    }

    public int getMaleApplyMinLevel() {
        return maleApplyMinLevel;
    }
}
