/*
 * Holds registration and startup switches: hiding one-tap registration, blocking screenshots, a
 * registration page version, audit mode, UI version and the default home tab. When nothing
 * overrides them, screenshots are blocked, the UI version is V3 and the tab is HOME.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.GlobalUIVersion;
import com.meldatra.tmyl.bean.emums.HomeTab;

public class RegConfigBean {

    //一键登录是否隐藏
    private boolean hideOneKeyReg;

    //是否禁止截屏
    private boolean forbidScreenShot = true;

    private String regPageVersion;

    /**
     * There is no setter here, so this stays false unless it is filled by some route other than
     * the setters.
     */
    private boolean autoSelect = false;

    private boolean liveAuditMode;

    /**
     * It is non-null by default, and neither it nor defaultTab has a setter in this class.
     */
    private GlobalUIVersion globalUIVersion = GlobalUIVersion.V3;

    private HomeTab defaultTab = HomeTab.HOME;

    public boolean isHideOneKeyReg() {
        return hideOneKeyReg;
    }

    public void setHideOneKeyReg(boolean hideOneKeyReg) {
        this.hideOneKeyReg = hideOneKeyReg;
    }

    public boolean isForbidScreenShot() {
        return forbidScreenShot;
    }

    public void setForbidScreenShot(boolean forbidScreenShot) {
        this.forbidScreenShot = forbidScreenShot;
    }

    public String getRegPageVersion() {
        return regPageVersion;
    }

    public void setRegPageVersion(String regPageVersion) {
        this.regPageVersion = regPageVersion;
    }

    public boolean isAutoSelect() {
        return autoSelect;
    }

    public boolean isLiveAuditMode() {
        return liveAuditMode;
    }

    public GlobalUIVersion getGlobalUIVersion() {
        return globalUIVersion;
    }

    public HomeTab getDefaultTab() {
        return defaultTab;
    }
}
