/*
 * Room member entry that extends SPUser with a room role, a guard name, a description and three
 * flags: apply, selected and canInvite. Every added field has a getter and a setter.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.RoomRole;
import com.meldatra.tmyl.bean.response.SPUser;

import java.io.Serializable;

public class MemberVO extends SPUser implements Serializable {
    private RoomRole role;

    private String guardName;

    private String desc;

    private boolean apply;

    /**
     * The accessors drop the "is" prefix, so this flag is read with isSelected and written with
     * setSelected.
     */
    private boolean isSelected;

    private boolean canInvite;

    public boolean isCanInvite() {
        return canInvite;
    }

    public void setCanInvite(boolean canInvite) {
        this.canInvite = canInvite;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public RoomRole getRole() {
        return role;
    }

    public void setRole(RoomRole role) {
        this.role = role;
    }

    public String getGuardName() {
        return guardName;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }
}
