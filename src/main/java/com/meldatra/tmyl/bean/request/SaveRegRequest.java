/*
 * Collects a registration: avatar media, birth as a long, code, gender, mobile, nickname and a
 * long regWait, each set separately and none read back.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.Media;

import java.io.Serializable;

public class SaveRegRequest implements Serializable {
    private Media avatar;
    private long birth;
    private String code;
    private Gender gender;
    private String mobile;
    private String nickname;
    /**
     * Stays 0 when setRegWait is never called.
     */
    private long regWait;

    public void setAvatar(Media avatar) {
        this.avatar = avatar;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegWait(long regWait) {
        this.regWait = regWait;
    }
}
