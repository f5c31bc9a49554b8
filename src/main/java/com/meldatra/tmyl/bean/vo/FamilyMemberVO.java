/*
 * Holds one family member's age, avatar, Gender, nickname, FamilyRole, total prestige and user id,
 * all read-only.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.FamilyRole;
import com.meldatra.tmyl.bean.emums.Gender;

import java.io.Serializable;

public class FamilyMemberVO implements Serializable {
    private int age;
    private String avatar;
    private Gender gender;
    private String nickName;
    private FamilyRole role;
    /**
     * Kept as a string, unlike the int totalPrestige in FamilyListVo, so adding up members'
     * prestige needs parsing first.
     */
    private String totalPrestige;
    private String userId;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public Gender getGender() {
        return gender;
    }

    public String getNickName() {
        return nickName;
    }

    public FamilyRole getRole() {
        return role;
    }

    public String getTotalPrestige() {
        return totalPrestige;
    }

    public String getUserId() {
        return userId;
    }
}
