/*
 * A user as shown on an appointment: id, avatar, nickname, gender, location, distance as a string,
 * age and credit level, all read-only through getters.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;

import java.io.Serializable;

public class AppointmentUser implements Serializable {
    private String id;
    private String avatar;
    private String nickName;
    private Gender gender;
    private String location;
    private String distance;
    private int age;
    /**
     * An int level, read through getCreditLV.
     */
    private int creditLV;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public Gender getGender() {
        return gender;
    }

    public String getLocation() {
        return location;
    }

    public String getDistance() {
        return distance;
    }

    public int getAge() {
        return age;
    }

    public int getCreditLV() {
        return creditLV;
    }
}
