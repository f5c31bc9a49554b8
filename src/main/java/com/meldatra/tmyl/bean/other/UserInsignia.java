/*
 * Holds a user's display ranks and flags as a Serializable value object. Only vip, guardName and
 * manager have setters. Every other field has a getter alone, so it can be filled only through
 * reflection and otherwise stays null or false.
 */
package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.LoversLevel;
import com.meldatra.tmyl.bean.emums.NobleTypeEnum;
import com.meldatra.tmyl.comm.JsonHelper;

import java.io.Serializable;

public class UserInsignia implements Serializable {
    //房间用户等级
    private Integer userLevel;
    //主播等级
    private HostLevel hostLevel;
    //贵族等级
    private NobleTypeEnum noble;
    //vip
    private boolean vip;
    //守护等级
    private String guardName;
    //新人
    private boolean rookie;
    //cp等级
    private LoversLevel loverType;
    //cp的名字
    private String loverName;
    //是否是超管
    private boolean manager;

    public Integer getUserLevel() {
        return userLevel;
    }

    public HostLevel getHostLevel() {
        return hostLevel;
    }

    public NobleTypeEnum getNoble() {
        return noble;
    }

    public boolean isVip() {
        return vip;
    }

    public String getGuardName() {
        return guardName;
    }

    public boolean isRookie() {
        return rookie;
    }

    public LoversLevel getLoverType() {
        return loverType;
    }

    public String getLoverName() {
        return loverName;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    @Override
    public String toString() {
        // Renders every field as JSON through the shared Gson from JsonHelper, so a field added to
        // the class also changes this text.
        return JsonHelper.getInstance().getGson().toJson(this);
    }

    /**
     * Declared after the accessors but serialized like the other fields; both fields have getters
     * only.
     */
    private String txkUrl;
    private Integer wgLevel;

    public String getTxkUrl() {
        return txkUrl;
    }

    public Integer getWgLevel() {
        return wgLevel;
    }
}
