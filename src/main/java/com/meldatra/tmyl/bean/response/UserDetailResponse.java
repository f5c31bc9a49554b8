package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;
import java.io.Serializable;

public class UserDetailResponse implements Serializable {
    private String id;
    private String city;
    private Void switchConfig;
    private int age;
    private String constellation;
    private Void familyDetailUser;
    private Gender gender;
    private Void grTags;
    private String momentSlogan;
    private String nickname;
    private Void photos;
    private String profession;
    private Void tags;
    private String voiceSignature;
    private Void xqTags;
    private boolean avatarVerify;
    private boolean faceVerify;

    public String getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    public Void getSwitchConfig() {
        return switchConfig;
    }

    public int getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation;
    }

    public Void getFamilyDetailUser() {
        return familyDetailUser;
    }

    public Gender getGender() {
        return gender;
    }

    public Void getGrTags() {
        return grTags;
    }

    public String getMomentSlogan() {
        return momentSlogan;
    }

    public String getNickname() {
        return nickname;
    }

    public Void getPhotos() {
        return photos;
    }

    public String getProfession() {
        return profession;
    }

    public Void getTags() {
        return tags;
    }

    public String getVoiceSignature() {
        return voiceSignature;
    }

    public Void getXqTags() {
        return xqTags;
    }

    public boolean isAvatarVerify() {
        return avatarVerify;
    }

    public boolean isFaceVerify() {
        return faceVerify;
    }
}
