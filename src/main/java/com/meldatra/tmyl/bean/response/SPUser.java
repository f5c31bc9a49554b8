/*
 * User record with id, nickname, avatar, area, Gender, age and OnlineState. Id, nickname, avatar
 * and gender have setters and can change after creation, while age, area and online state can only
 * be read here.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.OnlineState;

import java.io.Serializable;

public class SPUser implements Serializable {
    private String avatar;
    private String nickname;
    /**
     * A boxed Integer, so the age may be null and needs a check before it is unboxed.
     */
    private Integer age;
    private String area;
    private Gender gender;
    private String id;
    private OnlineState onlineState;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OnlineState getOnlineState() {
        return onlineState;
    }
}
