/*
 * Holds one clan member's age, avatar, city and nickname, all read-only; age reads 0 when never
 * set, and the strings read null.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class ClanMemberVo implements Serializable {
    private int age;
    private String avatar;
    private String city;
    private String nickName;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getNickName() {
        return nickName;
    }
}
