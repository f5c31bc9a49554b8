/*
 * Holds one family application: the applicant's age, avatar, city, Gender and nickname, plus the
 * application id and its FamilyApplyState.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.FamilyApplyState;
import com.meldatra.tmyl.bean.emums.Gender;

import java.io.Serializable;

public class FamilyApplyVo implements Serializable {
    private int age;
    private String avatar;
    private String city;
    private Gender gender;
    private String nickName;
    private FamilyApplyState state;
    private String familyApplyId;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public Gender getGender() {
        return gender;
    }

    public String getNickName() {
        return nickName;
    }

    public FamilyApplyState getState() {
        return state;
    }

    /**
     * The only setter, so a caller can update this entry's state in place while the applicant
     * fields stay fixed.
     */
    public void setState(FamilyApplyState state) {
        this.state = state;
    }

    public String getFamilyApplyId() {
        return familyApplyId;
    }
}
