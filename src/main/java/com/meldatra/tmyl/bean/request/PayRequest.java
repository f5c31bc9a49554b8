/*
 * Mutable payment request holding room, charge version, uid, pid, target phone, PayEntry,
 * backup-payment flags and a coupon id, plus fixed package fields filled in at construction.
 * couponId has a setter but no getter, and the package name, signature and package date have
 * neither.
 */
package com.meldatra.tmyl.bean.request;

import com.comm.lib.util.AppUtil;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.comm.AppContext;

public class PayRequest {

    private String roomId;
    private String chargeVersion;
    private String uid;
    private String pid;
    private String targetTel;
    private PayEntry payEntry;
    private boolean plugin;
    private boolean bak;//备用支付

    /**
     * Fixed literal, not read from the running app.
     */
    private String pkgName = "com.zhiqin.qsb";
    /**
     * Evaluated in the field initializer, so every new PayRequest calls AppUtil.getSignature on
     * the current app context.
     */
    private String pkgSign = AppUtil.getSignature(AppContext.getContext());
    /**
     * Fixed string kept as is; PrivacyRequest uses the same literal.
     */
    private String pkgDate = "202105191433";
    /**
     * Independent of plugin and bak; nothing here stops several of these flags being true
     * together.
     */
    private boolean plugin2;//备用支付2
    /** The coupon (RedPackageVO.rid) the user chose to take off this recharge, if any. */
    private String couponId;

    /**
     * There is no getter for couponId, so a value set here cannot be read back through this class.
     */
    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getChargeVersion() {
        return chargeVersion;
    }

    public void setChargeVersion(String chargeVersion) {
        this.chargeVersion = chargeVersion;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTargetTel() {
        return targetTel;
    }

    public void setTargetTel(String targetTel) {
        this.targetTel = targetTel;
    }

    public PayEntry getPayEntry() {
        return payEntry;
    }

    public void setPayEntry(PayEntry payEntry) {
        this.payEntry = payEntry;
    }

    public boolean isPlugin() {
        return plugin;
    }

    public void setPlugin(boolean plugin) {
        this.plugin = plugin;
    }

    public boolean isBak() {
        return bak;
    }

    public void setBak(boolean bak) {
        this.bak = bak;
    }


    public boolean isPlugin2() {
        return plugin2;
    }

    public void setPlugin2(boolean plugin2) {
        this.plugin2 = plugin2;
    }
}
