package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.bean.emums.Gender;

import java.io.Serializable;

/**
 * Read-only serializable user profile of nickname, age, avatar and Gender. There are no setters or
 * constructor, so the fields are filled only by deserialization.
 */
public class MtUser implements Serializable {
    private String nickname;
    private int age;
    private String avatar;
    private Gender gender;

    public String getNickname() {
        return nickname;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public Gender getGender() {
        return gender;
    }
}
