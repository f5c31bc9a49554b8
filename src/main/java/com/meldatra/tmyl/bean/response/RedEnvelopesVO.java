/*
 * Read-only family card with red envelope details: cover, name, declaration and an int level, plus
 * member count, envelope coins, tip and total prestige, all as strings. Because these counts are
 * text, arithmetic on them needs parsing first, and a malformed value fails to parse.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class RedEnvelopesVO implements Serializable {
    private String cover;
    private String declaration;
    private int level;
    private String memberCount;
    private String name;
    private String redEnvelopesCoins;
    private String redEnvelopesTip;
    private String totalPrestige;

    public String getCover() {
        return cover;
    }

    public String getDeclaration() {
        return declaration;
    }

    public int getLevel() {
        return level;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public String getRedEnvelopesCoins() {
        return redEnvelopesCoins;
    }

    public String getRedEnvelopesTip() {
        return redEnvelopesTip;
    }

    public String getTotalPrestige() {
        return totalPrestige;
    }
}
