/*
 * Holds a family's profile (id, cover, declaration, name, member count), the user's role in it,
 * notice and guide objects, several flags, popup data and a list of member rooms. Most getters
 * return fields unchanged. isOwner derives its result from the role, and getBeforeNotice replaces
 * null with an empty BeforeNotice.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.FamilyRole;

import java.util.List;

public class FamilyBeforeChatResponse {
    private String familyId;
    private String cover;
    private String declaration;
    /**
     * Boxed, so it is null when unset; unbox it only after a check.
     */
    private Integer memberCount;
    private String familyName;
    private FamilyRole role;
    private BeforeNotice beforeNotice;
    private FamilyGuide familyGuide;
    private boolean showRecruitment;
    private boolean sign;
    private boolean greet;
    private Integer chatCoins;
    private String extra;
    private Integer popCode;
    private String popContent;
    private String ownerRoomId;
    private List<FamilyMemberLive> roomList;
    /**
     * Defaults to 60 and keeps that value unless another is written; the getter returns it
     * unchanged.
     */
    private Integer topSecond=60;

    public String getFamilyId() {
        return familyId;
    }

    public String getCover() {
        return cover;
    }

    public String getDeclaration() {
        return declaration;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public String getFamilyName() {
        return familyName;
    }

    public FamilyRole getRole() {
        return role;
    }

    public boolean isOwner() {
        // Compares the enum by reference, so a null role yields false rather than an exception.
        return role == FamilyRole.OWNER;
    }

    public BeforeNotice getBeforeNotice() {
        // Never null: a missing notice yields a new BeforeNotice on every call, so edits to it are
        // not kept.
        return beforeNotice == null ? new BeforeNotice() : beforeNotice;
    }

    public FamilyGuide getFamilyGuide() {
        return familyGuide;
    }

    public boolean isShowRecruitment() {
        return showRecruitment;
    }

    public boolean isSign() {
        return sign;
    }

    public boolean isGreet() {
        return greet;
    }

    public Integer getChatCoins() {
        return chatCoins;
    }

    public String getExtra() {
        return extra;
    }

    public Integer getPopCode() {
        return popCode;
    }

    public String getPopContent() {
        return popContent;
    }

    public String getOwnerRoomId() {
        return ownerRoomId;
    }

    public List<FamilyMemberLive> getRoomList() {
        return roomList;
    }

    public Integer getTopSecond() {
        return topSecond;
    }
}
