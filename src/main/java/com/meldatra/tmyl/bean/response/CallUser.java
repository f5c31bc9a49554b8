package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class CallUser implements Serializable {
    private String avatar;
    private String nickname;
    private int age;
    private String city;
    private int videoCoverMax;
    private Void photos;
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

    public int getVideoCoverMax() {
        return videoCoverMax;
    }

    public Void getPhotos() {
        return photos;
    }

    public boolean isLn() {
        return ln;
    }
}
