/*
 * Holds one user card for a recommendation list: profile data, verification flags, room and online
 * state, pictures, city and tags. It extends RecommendVO but overrides the item type, so the view
 * type stored in the base class has no effect on how the card is classified. Only enableAccost can
 * be changed through the class; every other field is read through a getter.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.OnlineState;
import com.meldatra.tmyl.bean.emums.RoomMode;

import java.util.List;

public class HomeUserVO extends RecommendVO {
    private String id;

    private String avatar;

    private String nickname;

    private int age;

    private Gender gender;

    private boolean faceVerify;

    private boolean avatarVerify;

    private String roomId;

    private RoomMode roomMode;

    private OnlineState onlineState;

    private boolean pretty;

    private List<String> normalPics;

    // 动态的标语
    private String momentSlogan;

    /**
     * Starts as false; setEnableAccost is the only setter in this class.
     */
    private boolean enableAccost = false;

    private String city;

    private List<Integer> tags;


    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getAge() {
        return age;
    }

    public Gender getGender() {
        return gender;
    }

    public boolean isFaceVerify() {
        return faceVerify;
    }

    public boolean isAvatarVerify() {
        return avatarVerify;
    }

    public String getRoomId() {
        return roomId;
    }

    public RoomMode getRoomMode() {
        return roomMode;
    }

    public OnlineState getOnlineState() {
        return onlineState;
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

    public boolean isEnableAccost() {
        return enableAccost;
    }

    public void setEnableAccost(boolean enableAccost) {
        this.enableAccost = enableAccost;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns the constant TYPE_USER (0) and ignores the inherited viewType, so a multi-type list
     * always picks the user layout for this item.
     */
    @Override
    public int getItemType() {
        return RecommendVO.TYPE_USER;
    }
}
