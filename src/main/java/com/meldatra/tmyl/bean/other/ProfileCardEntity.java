package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.bean.emums.ProfileCardPlayType;

import java.io.Serializable;

/**
 * Immutable serializable pair of a ProfileCardPlayType and a description; both are fixed by the
 * constructor, since the class has no setters.
 */
public class ProfileCardEntity implements Serializable {
    private ProfileCardPlayType playType;
    private String desc;

    public ProfileCardEntity(ProfileCardPlayType playType, String desc) {
        this.playType = playType;
        this.desc = desc;
    }

    public ProfileCardPlayType getPlayType() {
        return playType;
    }

    public String getDesc() {
        return desc;
    }
}
