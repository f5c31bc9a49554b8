/*
 * Read-only invitee row: user id, nickname, avatar, city, Gender, OnlineState and age. Age is a
 * primitive int here, so a missing age reads as 0, not null; FamilyDetailMember and SPUser use
 * Integer instead. The enum fields may be null.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.OnlineState;

import java.io.Serializable;

public class InvitationPeopleResponse implements Serializable {
    private String nickName;
    private String avatar;
    private Gender gender;
    private int age;
    private String city;
    private String userId;
    private OnlineState onlineState;

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public Gender getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getUserId() {
        return userId;
    }

    public OnlineState getOnlineState() {
        return onlineState;
    }
}
