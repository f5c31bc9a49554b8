/*
 * Read-only record of one red-envelope grab. It holds the amount as both a number and a text, plus
 * the grabber's age, avatar, city, nickname, gender and date-time.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.Gender;

import java.io.Serializable;

public class RedEnvelopeRecordVO implements Serializable {
    //抢到的金额数字
    private long coins;

    /**
     * age is a primitive int and reads 0 when unset, whereas the object fields below can be null.
     */
    private int age;
    private String avatar;
    private String city;
    private String nickname;
    private Gender gender;
    /**
     * The date-time stays a string; this class neither parses nor formats it.
     */
    private String dateTime;
    //抢到的金额文本
    private String coinsText;

    public long getCoins() {
        return coins;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public Gender getGender() {
        return gender;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getCoinsText() {
        return coinsText;
    }
}
