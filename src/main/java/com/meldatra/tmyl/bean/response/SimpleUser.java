/*
 * Holds a short user summary, made up of id, avatar, Gender, nickname and slogan, all read-only.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;

import java.io.Serializable;

public class SimpleUser implements Serializable {
    private String id;
    private String avatar;
    /**
     * gender is an enum reference, so it reads as null, not as any constant, when never set.
     */
    private Gender gender;
    private String nickname;
    private String slogan;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public Gender getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSlogan() {
        return slogan;
    }
}
