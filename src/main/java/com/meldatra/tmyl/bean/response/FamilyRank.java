/*
 * Read-only family rank row whose fields are all strings. Sorting on rank text is lexical, so "10"
 * comes before "9".
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class FamilyRank implements Serializable {
    private String cover;
    private String name;
    private String prestige;
    private String rank;

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getPrestige() {
        return prestige;
    }

    public String getRank() {
        return rank;
    }
}
