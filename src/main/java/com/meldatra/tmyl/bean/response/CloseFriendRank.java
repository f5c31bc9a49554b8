/*
 * One entry of a close-friend ranking: the female and male users' avatars and nicknames, their
 * intimacy as an int, and the rank held as a String.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class CloseFriendRank implements Serializable {
    private String femaleAvatar;
    private String femaleNickName;
    /**
     * The only numeric field here; the rank below is kept as text.
     */
    private int intimacy;
    private String maleAvatar;
    private String maleNickName;
    private String rank;

    public String getFemaleAvatar() {
        return femaleAvatar;
    }

    public String getFemaleNickName() {
        return femaleNickName;
    }

    public int getIntimacy() {
        return intimacy;
    }

    public String getMaleAvatar() {
        return maleAvatar;
    }

    public String getMaleNickName() {
        return maleNickName;
    }

    public String getRank() {
        return rank;
    }
}
