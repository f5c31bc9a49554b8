/*
 * Extends RmUser with room and profile details: liked flag, guard user, lover info, room role,
 * height, manager flag, description, mic time, video verification, order count, apply state, gift
 * marks, insignia, a selection flag and whether the gender can be changed. Most fields have
 * getters only. Guard user, lover info, manager, liked and selected also have setters, so those
 * are the fields that can change after the object is filled.
 */
package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.bean.emums.RoomRole;
import com.meldatra.tmyl.bean.response.LoverInfo;

import java.io.Serializable;

public class RmUserInfo extends RmUser implements Serializable {

    private boolean liked;

    private MtUser guardUser;
    private LoverInfo loverInfo;
    // 房间角色
    private RoomRole role;
    /**
     * Kept as a String, so callers get whatever text was stored rather than a number.
     */
    private String height;
    // 是否助理
    private boolean manager;
    private String desc;
    // 上麦时间
    private String time;
    private boolean videoVerify;
    // 被下单次数
    private Integer beCalledCount;
    // 是否正在申请连接
    private boolean apply;
    // 礼品
    private boolean markBuy;
    private boolean markFlower;
    //徽章
    private UserInsignia insignia;
    //选择的用户
    private boolean isSelected;
    //是否可以修改性别
    private boolean enableChangeGender;

    public MtUser getGuardUser() {
        return guardUser;
    }

    public void setGuardUser(MtUser guardUser) {
        this.guardUser = guardUser;
    }

    public LoverInfo getLoverInfo() {
        return loverInfo;
    }

    public void setLoverInfo(LoverInfo loverInfo) {
        this.loverInfo = loverInfo;
    }

    public RoomRole getRole() {
        return role;
    }

    public String getHeight() {
        return height;
    }

    public boolean isManager() {
        return manager;
    }

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }

    public boolean isVideoVerify() {
        return videoVerify;
    }

    public Integer getBeCalledCount() {
        return beCalledCount;
    }

    public boolean isApply() {
        return apply;
    }

    public boolean isLiked() {
        return liked;
    }


    public boolean isMarkBuy() {
        return markBuy;
    }

    public boolean isMarkFlower() {
        return markFlower;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public UserInsignia getInsignia() {
        return insignia;
    }

    public boolean isEnableChangeGender() {
        return enableChangeGender;
    }
}
