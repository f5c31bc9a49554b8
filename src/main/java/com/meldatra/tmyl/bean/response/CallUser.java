/*
 * A user's card: avatar, nickname, age, city, a video cover, a list of photo strings and an ln
 * flag, all read-only through getters.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class CallUser implements Serializable {
    private String avatar;
    private String nickname;
    private int age;
    private String city;
    private String videoCoverMax;
    private List<String> photos;
    /**
     * Read through isLn.
     */
    private boolean ln;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getVideoCoverMax() {
        return videoCoverMax;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public boolean isLn() {
        return ln;
    }
}
