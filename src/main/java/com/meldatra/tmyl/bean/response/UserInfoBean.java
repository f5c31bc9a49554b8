package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Role;
import java.io.Serializable;
import java.util.List;

public class UserInfoBean implements Serializable {
    private String avatar;
    private String id;
    private String nickname;
    private boolean hideAllPrice;
    private int age;
    private String city;
    private Void faceVerifyResponse;
    private String fans;
    private String follow;
    private Gender gender;
    private boolean avatarVerify;
    private boolean profileInReview;
    private int level;
    private int momentCount;
    private Void switchConfig;
    private Void wallet;
    private boolean anchor;
    private boolean completedUserInfoTask;
    private boolean needReg;
    private boolean superVip;
    private String mobile;
    private int amount;
    private String anchorQQ;
    private Void checkInModule;
    private int coins;
    private int glamour;
    private Void makeCallLimit;
    private String newVisitor;
    private List<Void> photos;
    private int point;
    private Role role;
    private String superVipSubTitle;
    private String superVipTitle;
    private int talentCoins;
    private String visit;
    private String visitor;
    private int wealth;
    private boolean faceVerify;
    private boolean male;
    private Void albums;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isHideAllPrice() {
        return hideAllPrice;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public Void getFaceVerifyResponse() {
        return faceVerifyResponse;
    }

    public String getFans() {
        return fans;
    }

    public String getFollow() {
        return follow;
    }

    public Gender getGender() {
        return gender;
    }

    public boolean isAvatarVerify() {
        return avatarVerify;
    }

    public boolean isProfileInReview() {
        return profileInReview;
    }

    public int getLevel() {
        return level;
    }

    public int getMomentCount() {
        return momentCount;
    }

    public Void getSwitchConfig() {
        return switchConfig;
    }

    public Void getWallet() {
        return wallet;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public boolean isCompletedUserInfoTask() {
        return completedUserInfoTask;
    }

    public boolean isNeedReg() {
        return needReg;
    }

    public boolean isSuperVip() {
        return superVip;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getAmount() {
        return amount;
    }

    public String getAnchorQQ() {
        return anchorQQ;
    }

    public Void getCheckInModule() {
        return checkInModule;
    }

    public int getCoins() {
        return coins;
    }

    public int getGlamour() {
        return glamour;
    }

    public Void getMakeCallLimit() {
        return makeCallLimit;
    }

    public String getNewVisitor() {
        return newVisitor;
    }

    public List<Void> getPhotos() {
        return photos;
    }

    public int getPoint() {
        return point;
    }

    public Role getRole() {
        return role;
    }

    public String getSuperVipSubTitle() {
        return superVipSubTitle;
    }

    public String getSuperVipTitle() {
        return superVipTitle;
    }

    public int getTalentCoins() {
        return talentCoins;
    }

    public String getVisit() {
        return visit;
    }

    public String getVisitor() {
        return visitor;
    }

    public int getWealth() {
        return wealth;
    }

    public boolean isFaceVerify() {
        return faceVerify;
    }

    public boolean isMale() {
        return male;
    }

    public void setAlbums(Void albums) {
        this.albums = albums;
    }
}
