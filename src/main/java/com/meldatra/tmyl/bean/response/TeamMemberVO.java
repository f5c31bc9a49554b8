/*
 * Holds one team member's avatar, nickname, NoviceType, uid and micTime, all read-only.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.NoviceType;

import java.io.Serializable;

public class TeamMemberVO implements Serializable {
    private String avatar;
    private String nickname;
    private NoviceType noviceType;
    private String uid;
    /**
     * micTime is kept as a string, so this class does no time arithmetic with it.
     */
    private String micTime;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public NoviceType getNoviceType() {
        return noviceType;
    }

    public String getUid() {
        return uid;
    }

    public String getMicTime() {
        return micTime;
    }
}
