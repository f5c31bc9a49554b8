/*
 * Gathers what a chat screen needs about a target user before chatting: identity and profile
 * fields, the follow state, voice, video and message prices, coin and point balances, levels,
 * display switches, popup and alert text, and nested switch and bottom-tip objects. Most fields
 * have only getters, so they are filled from outside the class. A few profile fields, along with
 * follow, photos, lv and coins, also have setters.
 */
package com.meldatra.tmyl.bean.response;

import com.google.gson.Gson;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.message.content.ChatBottomTipMessage;

import java.io.Serializable;
import java.util.List;

public class BeforeChatInfoResponse implements Serializable {
    private String targetUid;

    private String nickname;

    private String avatar;

    private String remark;

    private Gender gender;

    private boolean follow;

    private boolean enableVoice;
    /**
     * Prices are primitive ints, so an absent value reads as 0, the same as an explicit 0.
     */
    private int voicePrice;
    private int msgPrice;

    private List<String> photos;

    private int second;

    private int coins;
    private int points;

    private int videoPrice;
    private boolean enableVideo;

    private String age;

    private int lv;
    private int targetLv;

    private boolean hideGift;
    private boolean hideBigPicture;

    private boolean showPopup;
    private String popupContent;
    private boolean videoCallBlock;
    private String alertMsg;
    private boolean isalert;

    private String sendPicBlockToast;


    private boolean ln;

    private ChatSwitchConfig switchConfig;

    private ChatBottomTipMessage bottomTipMsg;

    private String connectHelperTip;

    public String getRemark() {
        return remark;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isEnableVoice() {
        return enableVoice;
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    public int getMsgPrice() {
        return msgPrice;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    /**
     * Boxes the primitive field into an Integer, so the result is never null.
     */
    public Integer getCoins() {
        return coins;
    }

    /**
     * Unboxes its argument, so passing null throws a NullPointerException.
     */
    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    /**
     * Boxed from a primitive field like getCoins, so it is never null.
     */
    public Integer getPoints() {
        return points;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public boolean isEnableVideo() {
        return enableVideo;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public int getTargetLv() {
        return targetLv;
    }

    public boolean isHideGift() {
        return hideGift;
    }

    public boolean isHideBigPicture() {
        return hideBigPicture;
    }

    /**
     * This boolean getter uses the get prefix rather than is, unlike the other flags here.
     */
    public boolean getShowPopup() {
        return showPopup;
    }

    public String getPopupContent() {
        return popupContent;
    }

    public boolean isVideoCallBlock() {
        return videoCallBlock;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public boolean isIsalert() {
        return isalert;
    }

    public int getSecond() {
        return second;
    }

    public String getSendPicBlockToast() {
        return sendPicBlockToast;
    }

    public boolean isLn() {
        return ln;
    }

    public ChatSwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public ChatBottomTipMessage getBottomTipMsg() {
        return bottomTipMsg;
    }

    public String getConnectHelperTip() {
        return connectHelperTip;
    }

    /**
     * Delegates to Gson.bu, so the text covers every field, including nested objects.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Although declared after toString, this field still appears in its JSON output, because Gson
     * reads every non-transient field wherever it is declared.
     */
    private boolean enableChatCheck;
    /**
     * A primitive int with only a getter, so it reads 0 unless it is filled from outside.
     */
    private int lockedVoicePrice;

    public boolean isEnableChatCheck() {
        return enableChatCheck;
    }

    public int getLockedVoicePrice() {
        return lockedVoicePrice;
    }
}
