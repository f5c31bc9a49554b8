/*
 * A family's application mode together with separate minimum levels for female and male
 * applicants, all filled by setters and none read back.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.FamilyApplyMode;

import java.io.Serializable;

public class FamilyApplyModeRequest implements Serializable {
    private FamilyApplyMode applyMode;
    private String familyId;
    /**
     * Primitive ints, so a level whose setter is never called stays 0.
     */
    private int femaleApplyMinLevel;
    private int maleApplyMinLevel;

    public void setApplyMode(FamilyApplyMode applyMode) {
        this.applyMode = applyMode;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFemaleApplyMinLevel(int femaleApplyMinLevel) {
        this.femaleApplyMinLevel = femaleApplyMinLevel;
    }

    public void setMaleApplyMinLevel(int maleApplyMinLevel) {
        this.maleApplyMinLevel = maleApplyMinLevel;
    }
}
