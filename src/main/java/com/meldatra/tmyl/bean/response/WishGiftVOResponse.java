/*
 * Holds a wish-list owner's identity (owner, avatar, nickname) and their WishInfo entries. owner
 * and ownerAvatar are read-only, while nickName and wishInfos have setters.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.other.WishInfo;

import java.util.List;

public class WishGiftVOResponse {
    private String owner;
    private String ownerAvatar;
    private String nickName;
    private List<WishInfo> wishInfos;

    public String getOwner() {
        return owner;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<WishInfo> getWishInfos() {
        return wishInfos;
    }

    public void setWishInfos(List<WishInfo> wishInfos) {
        this.wishInfos = wishInfos;
    }
}
