/*
 * Read-only family summary: id, name, cover, level, member count and total prestige. The counts
 * are ints, so absent values read as 0 rather than null. Unlike FamilyRank, prestige here is
 * numeric, not text.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class FamilyDetailUser implements Serializable {
    private String cover;
    private int familyLevel;
    private int memberCount;
    private String name;
    private int totalPrestige;
    private String familyId;

    public String getCover() {
        return cover;
    }

    public int getFamilyLevel() {
        return familyLevel;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public int getTotalPrestige() {
        return totalPrestige;
    }

    public String getFamilyId() {
        return familyId;
    }
}
