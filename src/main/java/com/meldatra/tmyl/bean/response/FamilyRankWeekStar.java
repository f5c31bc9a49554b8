package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class FamilyRankWeekStar implements Serializable {
    private String cover;
    private String declaration;
    private int familyLevel;
    private String familyName;
    private int memberCount;
    private Void state;
    private String totalPrestige;

    public String getCover() {
        return cover;
    }

    public String getDeclaration() {
        return declaration;
    }

    public int getFamilyLevel() {
        return familyLevel;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public Void getState() {
        return state;
    }

    public String getTotalPrestige() {
        return totalPrestige;
    }
}
