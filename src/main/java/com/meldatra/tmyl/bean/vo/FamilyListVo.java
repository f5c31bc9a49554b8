/*
 * Holds one family's cover, name, level, member count and total prestige, all read-only.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class FamilyListVo implements Serializable {
    private String cover;
    private int familyLevel;
    private String familyName;
    private int memberCount;
    /**
     * totalPrestige is an int here, whereas FamilyMemberVO keeps its own totalPrestige as a
     * string.
     */
    private int totalPrestige;

    public String getCover() {
        return cover;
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

    public int getTotalPrestige() {
        return totalPrestige;
    }
}
