/*
 * Describes one user card in a home listing. It covers id, avatar, nickname, age, city and
 * location, vip and verification flags, online state, voice chat price, level, gender, tags, call
 * permissions, pictures and a slogan. Most fields have a getter and a setter, but faceVerify,
 * avatarVerify, pretty, normalPics and momentSlogan have getters only. The class is Serializable.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.OnlineState;

import java.io.Serializable;
import java.util.List;

public class HomeUserResponse implements Serializable {

    private String id;

    private String avatar;

    private String nickname;

    /**
     * age and the other primitive ints read 0 until set, so a zero age or price may mean the value
     * was never filled in.
     */
    private int age;

    //常驻地
    private String city;

    /**
     * location is kept apart from city, which its field comment marks as the place of residence.
     * Each has its own setter, and nothing here links the two.
     */
    private String location;

    private boolean vip;

    private boolean faceVerify;

    private boolean avatarVerify;

    /**
     * Defaults to ONLINE rather than null, so a card built without setOnlineState reports online.
     * Passing null to the setter removes that default.
     */
    private OnlineState onlineState = OnlineState.ONLINE;

    //语音接通价格
    private int chatPrice;

    private int level;

    //性别
    private Gender gender;

    /**
     * Holds Integer codes whose meaning is not defined here. setTags and getTags pass the list
     * reference through without copying, so the caller and this object share one list.
     */
    private List<Integer> tags;

    /**
     * 是否允许接受语音通话
     */
    private boolean enableVoiceCall;

    /**
     * 是否允许接受视频通话
     */
    private boolean enableVideoCall;


    private boolean pretty;

    //静态图片，滑动列表使用
    private List<String> normalPics;


    /**
     * The explicit false matches the primitive default, so an untouched card reads as not enabled.
     */
    private boolean enableAccost = false;

    private String momentSlogan;

    public String getCity() {
        return city;
    }

    public boolean isEnableAccost() {
        return enableAccost;
    }

    public void setEnableAccost(boolean enableAccost) {
        this.enableAccost = enableAccost;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * faceVerify and avatarVerify have no setters, so nothing in this class changes them from
     * false.
     */
    public boolean isFaceVerify() {
        return faceVerify;
    }

    public boolean isAvatarVerify() {
        return avatarVerify;
    }

    public int getChatPrice() {
        return chatPrice;
    }

    public void setChatPrice(int chatPrice) {
        this.chatPrice = chatPrice;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public OnlineState getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(OnlineState onlineState) {
        this.onlineState = onlineState;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public boolean isEnableVoiceCall() {
        return enableVoiceCall;
    }

    public void setEnableVoiceCall(boolean enableVoiceCall) {
        this.enableVoiceCall = enableVoiceCall;
    }

    public boolean isEnableVideoCall() {
        return enableVideoCall;
    }

    public void setEnableVideoCall(boolean enableVideoCall) {
        this.enableVideoCall = enableVideoCall;
    }

    public boolean isPretty() {
        return pretty;
    }

    public List<String> getNormalPics() {
        return normalPics;
    }

    public String getMomentSlogan() {
        return momentSlogan;
    }
}
