package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

/**
 * A user dealt as a meet card: who it is, with the picture, name and age the card shows.
 */
public class MeetBean implements Serializable {
    private String uid;
    private String nickname;
    private String avatar;
    /**
     * An int, so an unset age reads as 0. A card cannot tell that from a real age of 0.
     */
    private int age;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }
}
