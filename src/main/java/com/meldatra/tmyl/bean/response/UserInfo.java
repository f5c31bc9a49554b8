/*
 * Extends RmUser with the profile details shown for a user: height, self-introduction, call count,
 * anchor application and video verification flags, room role, relation flags, guard user,
 * insignia, level and prop info. Everything added in this class is read-only.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomRole;
import com.meldatra.tmyl.bean.other.MtUser;
import com.meldatra.tmyl.bean.other.RmUser;
import com.meldatra.tmyl.bean.other.UserInsignia;

import java.io.Serializable;

public class UserInfo extends RmUser implements Serializable {

    private String height;// 身高
    private String desc;// 个人介绍

    private String time;

    /**
     * A boxed Integer, so it is null when absent, as is userLevel; unboxing either into an int
     * then throws NullPointerException.
     */
    private Integer beCalledCount;

    // 是否已尝试申请主播
    private boolean apply;
    private boolean videoVerify;
    // 用户角色
    private RoomRole role;
    // 麦上关系
    private boolean liked;
    /**
     * These flags default to false and, like every field added in this class, have no setter.
     */
    private boolean markBuy;
    private boolean markFlower;
    private MtUser guardUser;
    // 等级 & 爵位
    private UserInsignia insignia;
    private Integer userLevel;


    public RoomRole getRole() {
        return role;
    }

    public String getHeight() {
        return height;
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

    public MtUser getGuardUser() {
        return guardUser;
    }

    public UserInsignia getInsignia() {
        return insignia;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    private PropInfo propInfo;

    public PropInfo getPropInfo() {
        return propInfo;
    }
}
