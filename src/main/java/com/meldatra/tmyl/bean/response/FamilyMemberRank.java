/*
 * Read-only member rank row. Prestige and rank are both strings, so comparing them numerically
 * needs parsing first.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class FamilyMemberRank implements Serializable {
    private String avatar;
    private String nickName;
    private String prestige;
    private String rank;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPrestige() {
        return prestige;
    }

    public String getRank() {
        return rank;
    }
}
