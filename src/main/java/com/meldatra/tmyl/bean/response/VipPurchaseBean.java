/*
 * Serializable container for a VIP purchase page: a banner image, the VipItem options, a list of
 * specified users of type TelFeeUser, and the privilege descriptions shown at the bottom.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class VipPurchaseBean implements Serializable {

    /**
     * banner图片
     */
    private String bannerImg;

    private List<VipItem> vipItems;

    /**
     * 指定用户列表
     */
    private List<TelFeeUser> telFeeUsers;

    /**
     * 底部特权介绍
     */
    private List<VipPrivilege> vipPrivileges;

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    /**
     * Returns the stored list reference itself. All three lists start null until their setters
     * run.
     */
    public List<VipItem> getVipItems() {
        return vipItems;
    }

    public void setVipItems(List<VipItem> vipItems) {
        this.vipItems = vipItems;
    }

    public List<TelFeeUser> getTelFeeUsers() {
        return telFeeUsers;
    }

    public void setTelFeeUsers(List<TelFeeUser> telFeeUsers) {
        this.telFeeUsers = telFeeUsers;
    }

    public List<VipPrivilege> getVipPrivileges() {
        return vipPrivileges;
    }

    public void setVipPrivileges(List<VipPrivilege> vipPrivileges) {
        this.vipPrivileges = vipPrivileges;
    }
}
