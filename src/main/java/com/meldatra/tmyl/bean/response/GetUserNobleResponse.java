/*
 * Carries a user's noble membership state: the noble type and its icon, whether it is open, when
 * it expires, and two pairs of hide flags. In each pair, one flag says whether the user holds a
 * hide privilege (hasHideListPrivilege, hasHideStatePrivilege) and the other says whether that
 * hide is currently on (hideListPrivilege, hideStatePrivilege). Every field has a plain getter and
 * setter with no checks, so callers may set and read them in any order.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.NobleTypeEnum;

public class GetUserNobleResponse {

    // 贵族类型
    private NobleTypeEnum nobleType;

    // 贵族图标url
    private String iconUrl;

    // 开通状态
    private boolean openState;

    // 到期时间
    private long expireDate;

    // 是否有隐身列表权益
    private boolean hasHideListPrivilege;

    // 是否有隐身权益
    private boolean hasHideStatePrivilege;

    // 隐身列表状态
    private boolean hideListPrivilege;

    // 隐身状态
    private boolean hideStatePrivilege;

    public NobleTypeEnum getNobleType() {
        return nobleType;
    }

    public void setNobleType(NobleTypeEnum nobleType) {
        this.nobleType = nobleType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isOpenState() {
        return openState;
    }

    public void setOpenState(boolean openState) {
        this.openState = openState;
    }

    /**
     * expireDate is a raw long with no unit stated in this class, and it reads 0 until
     * setExpireDate is called.
     */
    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * The is-prefix added to the has-prefixed field gives isHasHideListPrivilege. Renaming either
     * the field or the accessor changes the bean property name that is derived from it.
     */
    public boolean isHasHideListPrivilege() {
        return hasHideListPrivilege;
    }

    public void setHasHideListPrivilege(boolean hasHideListPrivilege) {
        this.hasHideListPrivilege = hasHideListPrivilege;
    }

    public boolean isHasHideStatePrivilege() {
        return hasHideStatePrivilege;
    }

    public void setHasHideStatePrivilege(boolean hasHideStatePrivilege) {
        this.hasHideStatePrivilege = hasHideStatePrivilege;
    }

    /**
     * Reports whether hiding from the list is switched on, which is separate from
     * isHasHideListPrivilege, the flag for whether the user holds that privilege at all.
     */
    public boolean isHideListPrivilege() {
        return hideListPrivilege;
    }

    public void setHideListPrivilege(boolean hideListPrivilege) {
        this.hideListPrivilege = hideListPrivilege;
    }

    public boolean isHideStatePrivilege() {
        return hideStatePrivilege;
    }

    public void setHideStatePrivilege(boolean hideStatePrivilege) {
        this.hideStatePrivilege = hideStatePrivilege;
    }
}
