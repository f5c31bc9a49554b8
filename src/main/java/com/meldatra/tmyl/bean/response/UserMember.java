/*
 * Holds a member's age, avatar, description, Gender and nickname, all read-only.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;

import java.io.Serializable;

public class UserMember implements Serializable {
    /**
     * age is a boxed Integer, so it can be null, and unboxing a null age into an int throws.
     */
    private Integer age;
    private String avatar;
    private String desc;
    private Gender gender;
    private String nickname;

    public Integer getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public Gender getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }
}
