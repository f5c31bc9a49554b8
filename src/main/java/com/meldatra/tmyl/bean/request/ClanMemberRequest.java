/*
 * Adds a clan id and a Gender filter to the PagerRequest fields, with plain getters and setters.
 * Each stays null until set.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.Gender;

public class ClanMemberRequest extends PagerRequest{
    private String clanId;
    private Gender showGender;

    public Gender getShowGender() {
        return showGender;
    }

    public String getClanId() {
        return clanId;
    }

    public void setClanId(String clanId) {
        this.clanId = clanId;
    }

    public void setShowGender(Gender showGender) {
        this.showGender = showGender;
    }
}
