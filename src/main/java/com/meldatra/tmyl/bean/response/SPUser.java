package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;
import java.io.Serializable;

public class SPUser implements Serializable {
    private String avatar;
    private String nickname;
    private int age;
    private String area;
    private Gender gender;
    private String id;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public Gender getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }
}
