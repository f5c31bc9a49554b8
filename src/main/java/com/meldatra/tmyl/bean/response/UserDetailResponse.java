/*
 * Holds a user's profile, covering identity, demographics, tags, photos, voice signature and
 * verification flags, all read-only with no setters.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;

import java.io.Serializable;
import java.util.List;

public class UserDetailResponse implements Serializable {
    private String id;
    private String city;
    /**
     * switchConfig and familyDetailUser are nested objects that can be null, so callers must check
     * them before reading their contents.
     */
    private SpaceSwitchConfig switchConfig;
    /**
     * age is a primitive int, so an unset age reads as 0, whereas the strings, enum and lists read
     * as null.
     */
    private int age;
    private String constellation;
    private FamilyDetailUser familyDetailUser;
    private Gender gender;
    private List<String> grTags;
    private String momentSlogan;
    private String nickname;
    private List<String> photos;
    private String profession;
    /**
     * tags holds ints, while grTags and xqTags hold strings, so the three lists are kept as
     * separate kinds.
     */
    private List<Integer> tags;
    private String voiceSignature;
    private List<String> xqTags;
    /**
     * avatarVerify and faceVerify are independent booleans that default to false.
     */
    private boolean avatarVerify;
    private boolean faceVerify;

    public String getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    public SpaceSwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public int getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation;
    }

    public FamilyDetailUser getFamilyDetailUser() {
        return familyDetailUser;
    }

    public Gender getGender() {
        return gender;
    }

    public List<String> getGrTags() {
        return grTags;
    }

    public String getMomentSlogan() {
        return momentSlogan;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getProfession() {
        return profession;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public String getVoiceSignature() {
        return voiceSignature;
    }

    public List<String> getXqTags() {
        return xqTags;
    }

    public boolean isAvatarVerify() {
        return avatarVerify;
    }

    public boolean isFaceVerify() {
        return faceVerify;
    }
}
