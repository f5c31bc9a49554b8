/*
 * Read-only family entry: id, name, cover, declaration, level, member count, total prestige and a
 * FamilyApplyState. familyLevel is a boxed Integer that may be null, and totalPrestige is text;
 * FamilyDetailUser holds both as ints. The state field may be null as well.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.FamilyApplyState;

import java.io.Serializable;

public class FamilyRankWeekStar implements Serializable {
    private String cover;
    private String declaration;
    private Integer familyLevel;
    private String familyName;
    private int memberCount;
    private FamilyApplyState state;
    private String totalPrestige;
    private String familyId;

    public String getFamilyId() {
        return familyId;
    }

    public String getCover() {
        return cover;
    }

    public String getDeclaration() {
        return declaration;
    }

    public Integer getFamilyLevel() {
        return familyLevel;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public FamilyApplyState getState() {
        return state;
    }

    public String getTotalPrestige() {
        return totalPrestige;
    }
}
