/*
 * Read-only member entry with avatar, nickname, Gender, level and prestige. Age is a boxed Integer
 * and may be null, while level and prestige are ints that default to 0. Unboxing getAge therefore
 * needs a null check.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;

import java.io.Serializable;

public class FamilyDetailMember implements Serializable {
    private Integer age;
    private String avatar;
    private Gender gender;
    private int level;
    private String nickName;
    private int prestige;

    public Integer getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public Gender getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPrestige() {
        return prestige;
    }
}
