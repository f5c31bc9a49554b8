/*
 * Holds how a family takes applications: a FamilyApplyMode and, for each gender, a minimum and a
 * maximum level. Each bound is an int that defaults to 0, and the class stores them as given with
 * no check between min and max. FamilyDetailResponse carries one as applySet.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.FamilyApplyMode;

import java.io.Serializable;

public class FamilyJumpSetResponse implements Serializable {
    private FamilyApplyMode applyMode;
    private int femaleApplyMaxLevel;
    private int femaleApplyMinLevel;
    private int maleApplyMaxLevel;
    private int maleApplyMinLevel;

    public FamilyApplyMode getApplyMode() {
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
