package com.meldatra.tmyl.bean.response;

import android.text.TextUtils;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.emums.UiVersion;
import com.meldatra.tmyl.bean.other.UserAbility;
import com.meldatra.tmyl.bean.other.UserSelfSwitchConfig;
import com.meldatra.tmyl.bean.vo.PhotoVO;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean implements Serializable {
    private String avatar;
    private String id;
    private String nickname;
    private boolean hideAllPrice;
    private int age;
    private String city;
    private FaceVerifyResponse faceVerifyResponse;
    private String fans;
    private String follow;
    private Gender gender;
    private boolean avatarVerify;
    private boolean profileInReview;
    private int level;
    private int momentCount;
    private UserSelfSwitchConfig switchConfig;
    private UserWalletDetail wallet;
    private boolean completedUserInfoTask;
    private boolean needReg;
    private boolean superVip;
    private String mobile;
    private int amount;
    private String anchorQQ;
    private CheckInModule checkInModule;
    private int glamour;
    private int makeCallLimit;
    private String newVisitor;
    private List<String> photos;
    private Role role;
    private String superVipSubTitle;
    private String superVipTitle;
    private int talentCoins;
    private String visit;
    private String visitor;
    private int wealth;
    private boolean faceVerify;
    private List<PhotoVO> albums;
    private boolean showTaskCenter;
    private boolean abilityLive;
    private boolean oldChatPriceVersion;
    private boolean enableTalentIncome;
    private String token;
    private boolean voiceSwitch;
    private boolean videoSwitch;
    private String familyId;
    private boolean abilityInteract;
    private String sentence;
    private boolean vip;
    /** Set by the server while the account has no paid recharge: it pays in the in-place dialogs with the first-recharge offers. */
    private boolean iapPay;
    private String shortId;
    private UserAbility ability;
    private boolean auth;
    private int burnDuration;
    private UiVersion ui;
    private boolean bindQualifiedWorker;
    private boolean roomAdmin;
    private String chargeVersion;
    private boolean realNameVerify;
    private String customPhone;
    private String rcToken;
    private WebSocketConfig socketConfig;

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

    public FaceVerifyResponse getFaceVerifyResponse() {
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

    public void setGender(Gender gender) {
        this.gender = gender;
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

    public UserSelfSwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public UserWalletDetail getWallet() {
        return wallet;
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

    public CheckInModule getCheckInModule() {
        return checkInModule;
    }

    public int getGlamour() {
        return glamour;
    }

    public int getMakeCallLimit() {
        return makeCallLimit;
    }

    public String getNewVisitor() {
        return newVisitor;
    }

    public List<String> getPhotos() {
        return photos;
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

    public List<PhotoVO> getAlbums() {
        return albums;
    }

    public void setAlbums(List<PhotoVO> albums) {
        this.albums = albums;
    }

    public boolean isShowTaskCenter() {
        return showTaskCenter;
    }

    public boolean isAbilityLive() {
        return abilityLive;
    }

    public boolean isOldChatPriceVersion() {
        return oldChatPriceVersion;
    }

    public boolean isEnableTalentIncome() {
        return enableTalentIncome;
    }

    public void setEnableTalentIncome(boolean enableTalentIncome) {
        this.enableTalentIncome = enableTalentIncome;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVoiceSwitch(boolean voiceSwitch) {
        this.voiceSwitch = voiceSwitch;
    }

    public void setVideoSwitch(boolean videoSwitch) {
        this.videoSwitch = videoSwitch;
    }

    public String getFamilyId() {
        return familyId;
    }

    public boolean isAbilityInteract() {
        return abilityInteract;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isIapPay() {
        return iapPay;
    }

    public String getShortId() {
        return shortId;
    }

    public UserAbility getAbility() {
        return ability;
    }

    public boolean isAuth() {
        return auth;
    }

    public int getBurnDuration() {
        return burnDuration;
    }

    public UiVersion getUi() {
        return ui;
    }

    public boolean isBindQualifiedWorker() {
        return bindQualifiedWorker;
    }

    public boolean isRoomAdmin() {
        return roomAdmin;
    }

    public String getChargeVersion() {
        return chargeVersion;
    }

    public boolean isRealNameVerify() {
        return realNameVerify;
    }

    public String getCustomPhone() {
        return customPhone;
    }

    public String getRcToken() {
        return rcToken;
    }

    public void setRcToken(String rcToken) {
        this.rcToken = rcToken;
    }

    public WebSocketConfig getSocketConfig() {
        return socketConfig;
    }

    public boolean isMale() {
        return gender == Gender.MALE;
    }

    public boolean isFemale() {
        return gender == Gender.FEMALE;
    }

    /**
     * A man who is not an anchor.
     */
    public boolean isMaleNormalUser() {
        return isMale() && role != Role.ANCHOR;
    }

    /**
     * A woman who is not an anchor.
     */
    public boolean isFemaleGuest() {
        return isFemale() && role != Role.ANCHOR;
    }

    public boolean isHost() {
        return role == Role.ANCHOR;
    }

    public boolean isAnchor() {
        return isHost();
    }

    /**
     * Signed in: the user has a session token.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(token);
    }

    /**
     * The coin balance, kept in the wallet.
     */
    public int getCoins() {
        return wallet == null ? 0 : wallet.getCoins();
    }

    public int getPoint() {
        return wallet == null ? 0 : wallet.getPoint();
    }
}
