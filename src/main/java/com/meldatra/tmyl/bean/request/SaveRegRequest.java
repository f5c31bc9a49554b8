package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.Gender;
import java.io.Serializable;

public class SaveRegRequest implements Serializable {
    private String avatar;
    private Void birth;
    private String code;
    private Gender gender;
    private String mobile;
    private String nickname;
    private Void regWait;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(Void birth) {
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

    public void setRegWait(Void regWait) {
        this.regWait = regWait;
    }
}
