/*
 * Read-only VIP listing: title, subtitle and rule-description texts for super VIP, lists of
 * VipItem and VipPrivilege, and a superVip flag. The flag is a primitive boolean that defaults to
 * false, while either list may be null when absent.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class ListVipsResponse implements Serializable {
    private String superVipRuleDesc;
    private String superVipSubTitle;
    private String superVipTitle;
    private List<VipItem> vipItems;
    private List<VipPrivilege> vipPrivileges;
    private boolean superVip;

    public String getSuperVipRuleDesc() {
        return superVipRuleDesc;
    }

    public String getSuperVipSubTitle() {
        return superVipSubTitle;
    }

    public String getSuperVipTitle() {
        return superVipTitle;
    }

    public List<VipItem> getVipItems() {
        return vipItems;
    }

    public List<VipPrivilege> getVipPrivileges() {
        return vipPrivileges;
    }

    public boolean isSuperVip() {
        return superVip;
    }
}
