/*
 * Read-only pair record: an avatar and nickname for a female user and for a male user, plus an
 * intimacy value. Intimacy is kept as a string, not a number, so any arithmetic on it needs
 * parsing first.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class FamilyDetailClose implements Serializable {
    private String femaleAvatar;
    private String femaleNickName;
    private String intimacy;
    private String maleAvatar;
    private String maleNickName;

    public String getFemaleAvatar() {
        return femaleAvatar;
    }

    public String getFemaleNickName() {
        return femaleNickName;
    }

    public String getIntimacy() {
        return intimacy;
    }

    public String getMaleAvatar() {
        return maleAvatar;
    }

    public String getMaleNickName() {
        return maleNickName;
    }
}
